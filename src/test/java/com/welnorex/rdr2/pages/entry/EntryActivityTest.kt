/*
 * Tests the first-start import and the two importers. The test class is itself the callback for
 * DataImporter and MapDataImporter; it counts map imports so that failed runs can be shown to
 * report none. Rows are found in the default Realm by a key field. The done property reaches
 * getDone and setDone by reflection, so one loop can mark rows of several model classes. One test
 * packs a temporary APK holding only a marker.json asset and serves it through a wrapped Context,
 * to feed the map importer bad pin numbers.
 */
package com.welnorex.rdr2.pages.entry

import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import com.welnorex.rdr2.database.Achievement
import com.welnorex.rdr2.database.ChallengeTask
import com.welnorex.rdr2.database.ChecklistTask
import com.welnorex.rdr2.database.Collectible
import com.welnorex.rdr2.database.HeatMapEntry
import com.welnorex.rdr2.database.Mission
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.database.SubTask
import com.welnorex.rdr2.pages.consent.ConsentActivity
import io.realm.Realm
import io.realm.RealmModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class EntryActivityTest : DataImporter.ImportCallback, MapDataImporter.MapImportCallback {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The Realm is opened on first use and reused for the rest of the test.
     */
    private val realm by lazy { Realm.getDefaultInstance() }
    private var mapImports = 0

    override fun onDataImported() = Unit
    override fun onMapImported() {
        mapImports++
    }

    private fun <E : RealmModel> find(type: Class<E>, field: String, key: String) =
        realm.where(type).equalTo(field, key).findFirst()!!

    /**
     * setDone is looked up with a boxed Boolean parameter, so every model marked this way needs a
     * setter that takes a nullable Boolean, or getMethod throws.
     */
    private var Any.done: Any?
        get() = javaClass.getMethod("getDone").invoke(this)
        set(value) { javaClass.getMethod("setDone", Boolean::class.javaObjectType).invoke(this, value) }

    /**
     * The map importer runs after the data importer, on the same Realm and with the same callback.
     */
    private fun importAll(context: Context = app) {
        DataImporter(context, realm, this).importAll()
        MapDataImporter(context, realm, this).importAll()
    }

    @Test
    fun firstStartImportsTheDataThenAsksForConsent() {
        // Building EntryActivity on a first start is expected to run both imports from the bundled
        // assets, set both done flags, then start ConsentActivity.
        val activity = Robolectric.buildActivity(EntryActivity::class.java).setup().get()

        assertEquals("CHAPTER1", find(Mission::class.java, "id", "m_ch1_1").category)
        assertEquals("MINIGAMES", find(Pin::class.java, "id", "pin_poker").group)
        assertTrue(realm.where(HeatMapEntry::class.java).equalTo("group", "BEAR").findAll().isNotEmpty())
        assertTrue(activity.userSettings.isImportDone && activity.userSettings.isMapImportDone)
        assertEquals(ConsentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun doneFlagsSurviveAReimportInEveryTable() {
        // One known key per table; each is marked done between two full imports.
        val marked = listOf(
            Triple(Mission::class.java, "id", "m_ch1_1"), Triple(SubTask::class.java, "id", "m_ch1_1_subtask_2"),
            Triple(Achievement::class.java, "id", "ach_2"), Triple(ChecklistTask::class.java, "id", "cl_misc_1"),
            Triple(Collectible::class.java, "key", "col_cards_3"), Triple(ChallengeTask::class.java, "id", "chl_gambler_1"),
            Triple(Pin::class.java, "id", "pin_poker")
        )
        importAll()
        realm.executeTransaction {
            // Writes to managed objects must happen inside a transaction.
            marked.forEach { (type, field, key) -> find(type, field, key).done = true }
        }
        // Row counts are taken so the reimport can be shown to update rows in place rather than
        // add them.
        val sizes = marked.map { realm.where(it.first).findAll().size }

        importAll()

        marked.forEach { (type, field, key) -> assertEquals(key, true, find(type, field, key).done) }
        assertEquals(sizes, marked.map { realm.where(it.first).findAll().size })
        // Only the one mission marked above is done, so the reimport set no other mission done.
        assertEquals(1, realm.where(Mission::class.java).equalTo("done", true).findAll().size)
    }

    @Test
    fun unknownCategoryOrGroupNumberStopsTheMapImport() {
        // The first pin has category 42 and the second has group 8. Each is expected to be
        // rejected as unknown.
        for (pin in listOf("\"category\":42,\"group\":1", "\"category\":1,\"group\":8")) {
            // The temporary file is a zip laid out like an APK, with the asset under assets/.
            val apk = File.createTempFile("assets", ".apk").apply { deleteOnExit() }
            ZipOutputStream(apk.outputStream()).use {
                it.putNextEntry(ZipEntry("assets/marker.json"))
                it.write("[{\"latitude\":1.0,\"longitude\":2.0,\"key\":\"pin_x\",$pin}]".toByteArray())
            }
            // AssetManager's no-argument constructor and addAssetPath are hidden platform methods,
            // so they are reached by reflection. The wrapped context then serves assets from the
            // temporary archive only.
            val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
            AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
            val context = object : ContextWrapper(app) {
                override fun getAssets() = assets
            }

            assertThrows(IllegalArgumentException::class.java) {
                MapDataImporter(context, Realm.getDefaultInstance(), this).importAll()
            }
        }
        // Neither failed run called onMapImported, and no heat-map rows were written.
        assertEquals(0, mapImports)
        assertEquals(0, realm.where(HeatMapEntry::class.java).findAll().size)
    }

    @Test
    fun aMissionGetsOneSubtaskPerCountWithNumberedIds() {
        // Missions and their subtasks need only the data importer.
        DataImporter(app, realm, this).importAll()

        val tasks = find(Mission::class.java, "id", "m_ch1_1").tasks!!
        // m_ch1_1 gets three subtasks with ids numbered from 1, and each title is the id plus
        // _title. m_ch1_2 gets an empty list.
        assertEquals(listOf("m_ch1_1_subtask_1", "m_ch1_1_subtask_2", "m_ch1_1_subtask_3"), tasks.map { it.id })
        assertEquals("m_ch1_1_subtask_3_title", tasks[2].title)
        assertEquals(0, find(Mission::class.java, "id", "m_ch1_2").tasks!!.size)
    }
}
