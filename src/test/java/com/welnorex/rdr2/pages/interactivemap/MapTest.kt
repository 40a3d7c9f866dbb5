/*
 * Tests MapActivity's pin markers, filter list, progress drawer, search and bottom sheet,
 * HeatMapActivity's pro gate and tile layer, and PinListBuilder. Before each test, the billing
 * test purchase is cleared, the intro is turned off, and four pins are stored: a bone and a
 * dreamcatcher, which are collectibles, and two stores, one of them done. shown reads the visible
 * markers as sorted pin ids, and click lays out a RecyclerView and clicks the first row containing
 * the given text. Filters are saved through UserSettings on the default shared preferences, so
 * they carry over to a new MapActivity within a test.
 */
package com.welnorex.rdr2.pages.interactivemap

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.home.PinListBuilder
import app.map.adapter.AdapterData
import app.ui.idle
import app.ui.rows
import app.ui.store
import app.ui.texts
import com.android.billingclient.api.BillingClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.heatmaps.HeatmapTileProvider
import com.mancj.materialsearchbar.MaterialSearchBar
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.HeatMapEntry
import com.welnorex.rdr2.database.Pin
import com.welnorex.rdr2.json.FilterConfigMap
import com.welnorex.rdr2.pages.collectibles.googleMap
import com.welnorex.rdr2.pages.interactivemap.heatmap.HeatMapActivity
import com.welnorex.rdr2.pages.interactivemap.map.MapActivity
import com.welnorex.rdr2.shared.enums.PinCategory
import com.welnorex.rdr2.shared.enums.PinGroup
import com.welnorex.rdr2.util.preferences.UserSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = UserSettings(PreferenceManager.getDefaultSharedPreferences(app))

    private fun pin(id: String, category: PinCategory, done: Boolean = false) =
        Pin(id, 1.0, 2.0, collectible = category.group == PinGroup.COLLECTIBLES, done = done, category = category.name, group = category.group.name)

    @Before
    fun data() {
        // A null test purchase means each test starts without pro. The heat-map test records
        // pro_version later.
        BillingClient.testPurchase(null)
        settings.setShowIntro(false)
        store(pin("bone1", PinCategory.BONE), pin("dream1", PinCategory.DREAMCATCHER), pin("store1", PinCategory.STORE), pin("store2", PinCategory.STORE, true))
    }

    /** The map as the main screen's Map item opens it. */
    private fun start(): MapActivity = Robolectric.buildActivity(MapActivity::class.java, Intent(app, MapActivity::class.java)).setup().get()

    private fun MapActivity.shown() = googleMap().markers.filter { it.isVisible }.map { (it.tag as Pin).id }.sorted()

    private fun View.click(text: String) = (this as RecyclerView).rows().first { text in it.texts() }.performClick()

    @Test
    fun categoryFilteredOffStaysOffAfterRestart() {
        val map = start()
        // store2 is done and done pins start hidden, so three of the four pins are shown.
        assertEquals(listOf("bone1", "dream1", "store1"), map.shown())
        // Clicking the store row in the filter list turns that category off.
        map.findViewById<View>(R.id.filterList).click(app.getString(R.string.amenity_store_title))
        assertEquals(listOf("bone1", "dream1"), map.shown())
        map.finish()
        // A new MapActivity reads the saved filter, so the stores stay hidden.
        assertEquals(listOf("bone1", "dream1"), start().shown())
    }

    @Test
    fun pinMarkedDoneFromItsSheetCountsInProgressDrawer() {
        val map = start()
        val drawer = map.findViewById<RecyclerView>(R.id.list)
        fun counts() = drawer.rows().map { it.findViewById<TextView>(R.id.title).text.toString() }
        // The drawer has two rows, bone then dreamcatcher, and each reads done over total as 0 /
        // 1. The stores have no row here.
        assertEquals(listOf("0 / 1", "0 / 1"), counts())
        val bone = map.googleMap().markers.single { (it.tag as Pin).id == "bone1" }
        map.googleMap().clickMarker(bone)
        // The marker click fills the bottom sheet, and its checkbox marks that pin done. The bone
        // row moves to 1 / 1, and the marker hides because done pins are hidden.
        map.findViewById<CheckBox>(R.id.checkBox).performClick()
        assertEquals(listOf("1 / 1", "0 / 1"), counts())
        assertFalse(bone.isVisible)
    }

    @Test
    fun tappingAnotherMarkerKeepsTheFirstPinsDoneFlag() {
        val map = start()
        // The bottom sheet's toggle shows done pins, so the done store2 has a visible marker to
        // tap.
        map.findViewById<ViewGroup>(R.id.bottomSheet).findViewById<SwitchCompat>(R.id.toggle).performClick()
        // Tapping bone1 and then the done store2 must not carry store2's done flag over to bone1,
        // so both counts stay at 0 / 1.
        listOf("bone1", "store2").forEach { id -> map.googleMap().clickMarker(map.googleMap().markers.single { (it.tag as Pin).id == id }) }
        val drawer = map.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("0 / 1", "0 / 1"), drawer.rows().map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    @Test
    fun searchForACategoryWithNoPinsAndForAPinInAGroupSwitchedOff() {
        // The AMENITIES group is off and every category is on. A search for blackjack, which has
        // no stored pins, leaves nothing shown. A search for store1 by its title brings that pin
        // back even though its group is off.
        settings.saveFilterConfigMap(FilterConfigMap(hashMapOf(), hashMapOf(PinGroup.AMENITIES to false), HashMap(PinCategory.values().associateWith { true })))
        val map = start()
        val bar = map.findViewById<MaterialSearchBar>(R.id.searchBar)
        bar.enableSearch()
        // Child 1 of the search bar is its suggestion list.
        bar.getChildAt(1).click(app.getString(R.string.minigame_blackjack_title))
        assertEquals(listOf<String>(), map.shown())
        bar.enableSearch()
        (bar.getChildAt(1) as RecyclerView).apply { scrollToPosition(adapter!!.itemCount - 1) }.click("store1_title")
        assertEquals(listOf("store1"), map.shown())
    }

    @Test
    fun categorySearchLeavesOnlyThatCategory() {
        val map = start()
        val bar = map.findViewById<MaterialSearchBar>(R.id.searchBar)
        bar.enableSearch()
        bar.getChildAt(1).click(app.getString(R.string.amenity_store_title))
        // Searching a category name leaves only that category's not-done pins: store1, not the
        // done store2 and not the other categories.
        assertEquals(listOf("store1"), map.shown())
    }

    @Test
    fun heatMapIsProOnlyAndFollowsTheGroup() {
        store(HeatMapEntry("ALLIGATOR", 10.0, 10.0), HeatMapEntry("BUCK", -40.0, 80.0))
        val map = start()
        // Without pro, the button shows a dialog and starts no activity.
        map.findViewById<View>(R.id.animalMapButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(map).nextStartedActivity)

        BillingClient.testPurchase("pro_version")
        // With the pro_version purchase recorded, pressing the dialog's decline button and running
        // the looper leaves isCowboy true, and the next button click starts the heat map.
        dialog.findViewById<View>(R.id.pro_version_decline_button).performClick()
        idle()
        assertTrue(settings.isCowboy)
        map.findViewById<View>(R.id.animalMapButton).performClick()
        val heat = Robolectric.buildActivity(HeatMapActivity::class.java, shadowOf(map).nextStartedActivity).setup().get()
        val layer = heat.googleMap().tileOverlays.last()
        // The first tile at zoom 0 is kept. After buck is picked it must differ, so a change of
        // group redraws the layer.
        val alligator = layer.getTile(0, 0, 0)!!.data
        val spinner = heat.findViewById<Spinner>(R.id.groupSpinner)
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == app.getString(R.string.heat_map_buck) })
        idle()
        assertFalse(alligator.contentEquals(layer.getTile(0, 0, 0)!!.data))
    }

    @Test
    fun shouldShowPinNeedsCategoryGroupAndNotHiddenDone() {
        store(pin("bone2", PinCategory.BONE, true))
        // The AMENITIES group and the DREAMCATCHER category are off, so only the bones qualify.
        // bone2 is done, so it stays hidden until the toggle shows done pins.
        settings.saveFilterConfigMap(FilterConfigMap(hashMapOf(), hashMapOf(PinGroup.AMENITIES to false), hashMapOf(PinCategory.DREAMCATCHER to false)))
        val map = start()
        assertEquals(listOf("bone1"), map.shown())
        map.findViewById<ViewGroup>(R.id.bottomSheet).findViewById<SwitchCompat>(R.id.toggle).performClick()
        assertEquals(listOf("bone1", "bone2"), map.shown())
    }

    @Test
    fun pinListBuilderRows() {
        val pins = listOf(pin("a", PinCategory.BONE), pin("b", PinCategory.BONE), pin("c", PinCategory.TREASURE), pin("d", PinCategory.STORE))
        val rows = PinListBuilder().buildPinItems(mapOf(PinGroup.AMENITIES to false), mapOf(PinGroup.COLLECTIBLES to false), mapOf(PinCategory.BONE to false), pins)
        // The first map sets a group's expanded state, the second its enabled state, and the third
        // a category's enabled state; a group missing from these maps reads as true. Groups come
        // out as COLLECTIBLES then AMENITIES, with one row per category. The two bones give a
        // single BONE row, and the collapsed AMENITIES header gets no STORE row.
        assertEquals(listOf("COLLECTIBLES true false", "BONE false", "TREASURE true", "AMENITIES false true"), rows.map {
            when (it) {
                is AdapterData.Header -> "${it.group} ${it.isExpanded} ${it.isEnabled}"
                is AdapterData.Item -> "${it.category} ${it.isEnabled}"
            }
        })
    }

    @Test
    fun heatRadiusFollowsZoom() {
        store(HeatMapEntry("ALLIGATOR", 10.0, 10.0))
        val heat = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        val map = heat.googleMap()
        // Both fields are private, so the provider and its radius are read by reflection.
        val provider = HeatMapActivity::class.java.getDeclaredField("heatMapProvider").apply { isAccessible = true }.get(heat)
        val radius = HeatmapTileProvider::class.java.getDeclaredField("mRadius").apply { isAccessible = true }
        val layer = map.tileOverlays.last()
        val tiles = mutableListOf(layer.getTile(0, 0, 0)!!.data)
        // At zooms 2.5, 3.5, 4 and 6 the radius is 40, 70, 100 and 100, so it grows with zoom and
        // is 100 by zoom 4.
        assertEquals(listOf(40, 70, 100, 100), listOf(2.5f, 3.5f, 4f, 6f).map {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), it))
            tiles.add(layer.getTile(0, 0, 0)!!.data)
            radius.get(provider)
        })
        // tiles[1] and tiles[2] were drawn at zooms 2.5 and 3.5, so the radius change must also
        // change the drawn tile.
        assertFalse(tiles[1].contentEquals(tiles[2]))
    }

    @Test
    fun groupPickedBeforeTheMapIsReadyIsDrawnOnceItIs() {
        store(HeatMapEntry("ALLIGATOR", 10.0, 10.0), HeatMapEntry("BUCK", -40.0, 80.0))
        // The controller stops after create, so the group is picked before start, resume and
        // visible run.
        val controller = Robolectric.buildActivity(HeatMapActivity::class.java).create()
        val spinner = controller.get().findViewById<Spinner>(R.id.groupSpinner)
        val buck = (0 until spinner.count).first { spinner.getItemAtPosition(it) == app.getString(R.string.heat_map_buck) }
        // The listener is called directly, twice with the same group, and a tile must still exist
        // once the activity is visible.
        repeat(2) { spinner.onItemSelectedListener!!.onItemSelected(spinner, null, buck, 0) }
        val heat = controller.start().resume().visible().get()
        assertTrue(heat.googleMap().tileOverlays.last().getTile(0, 0, 0) != null)
    }
}
