/*
 * Covers the missions tab of MainActivity, the mission detail screen, and Mission's progress and
 * completion-state rules. Data goes into the default Realm through store, and the chosen chapter
 * is read and written through UserSettings on the default shared preferences. Screens are built
 * with Robolectric, so clicks that start activities are read back as recorded intents and never
 * launched. The mission helper builds a Mission with one subtask per varargs flag, and each flag
 * may be true, false or null.
 */
package app.missions

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.ui.rows
import app.ui.store
import app.ui.texts
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Mission
import com.welnorex.rdr2.database.SubTask
import com.welnorex.rdr2.pages.main.view.MainActivity
import com.welnorex.rdr2.pages.missiondetail.MissionDetailActivity
import com.welnorex.rdr2.shared.enums.MissionCategory
import com.welnorex.rdr2.util.preferences.UserSettings
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MissionsTest {

    /**
     * These are getters, not stored values, so each use reads the application and the preferences
     * of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = UserSettings(PreferenceManager.getDefaultSharedPreferences(app))

    private fun mission(id: String, category: String, done: Boolean, vararg tasksDone: Boolean?) =
        Mission(id, category, "${id}_title", done = done, tasks = RealmList<SubTask>().apply {
            // For id m and three flags, this gives subtasks m_subtask_1 to m_subtask_3, each
            // titled with _title added and with an empty third field.
            tasksDone.forEachIndexed { i, d -> add(SubTask("${id}_subtask_${i + 1}", "${id}_subtask_${i + 1}_title", "", d)) }
        })

    @Test
    fun missionsTabListsSavedChapterSwitchesChapterAndOpensDetail() {
        store(mission("a1", "CHAPTER1", false), mission("b1", "CHAPTER2", false), mission("b2", "CHAPTER2", false))
        // The chapter is saved before MainActivity starts, because the first list is expected to
        // show CHAPTER2's missions.
        settings.setMissionCategory(MissionCategory.CHAPTER2)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("b1_title", "b2_title"), list.rows().flatMap { it.texts() })

        // Spinner position 0 is CHAPTER1 here. The selection must both reload the list and save
        // the chapter.
        activity.findViewById<Spinner>(R.id.spinner).setSelection(0)
        assertEquals(listOf("a1_title"), list.rows().flatMap { it.texts() })
        assertEquals(MissionCategory.CHAPTER1, settings.missionCategory)

        list.rows()[0].performClick()
        // The row click only records an intent on the activity's shadow, so the target class and
        // the mission id extra are read from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MissionDetailActivity::class.java.name, started.component?.className)
        assertEquals("a1", started.getStringExtra("arg_key_mission"))
    }

    private fun detail(id: String) = Robolectric.buildActivity(
        MissionDetailActivity::class.java,
        Intent(app, MissionDetailActivity::class.java).putExtra("arg_key_mission", id)
    ).setup().get()

    @Test
    fun detailTickSavesTaskAndNamesLevelPlaceholderAndLinks() {
        store(mission("m_ch1_1", "CHAPTER1", false, false, false, false), mission("nolinks", "CHAPTER1", false))
        val activity = detail("m_ch1_1")
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Row 0 is the mission title, as the nolinks case below shows, so row 1 holds the first
        // subtask's checkbox.
        list.rows()[1].findViewById<CheckBox>(R.id.checkbox).performClick()

        val saved = Realm.getDefaultInstance().where(Mission::class.java).equalTo("id", "m_ch1_1").findFirst()!!
        assertEquals(true, saved.tasks!![0].done)
        assertEquals(true, saved.done)
        // One of three subtasks ticked gives 33, and after the tick the mission itself also reads
        // as done.
        assertEquals(33, saved.getProgress())
        // The last row is the completion row. It names the normal level, which fits the bounds
        // test below: a done mission with no done subtask gets the normal state.
        assertEquals(app.getString(R.string.mission_completion, app.getString(R.string.mission_normal)), list.rows().last().texts().single())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonYoutube).visibility)

        // A mission with no subtasks shows three rows (title, no tasks, completion missing), and
        // both link buttons are gone.
        val empty = detail("nolinks")
        val rows = empty.findViewById<RecyclerView>(R.id.list).rows().map { it.texts().single() }
        assertEquals(listOf("nolinks_title", app.getString(R.string.mission_detail_no_tasks), app.getString(R.string.mission_detail_completion_missing)), rows)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.buttonYoutube).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.buttonWalkthrough).visibility)
    }

    @Test
    fun progressAndStateAtTheirBounds() {
        // A mission that is not done reports 0 progress and no drawable, even when one of its
        // subtasks is done.
        assertEquals(0, mission("a", "", false, true).getProgress())
        assertNull(mission("a", "", false, true).getCompletionStateDrawable())
        assertEquals(100, Mission(done = true).getProgress())
        assertEquals(R.drawable.ic_top_completion, Mission(done = true).getCompletionStateDrawable())
        // A done mission built with an empty subtask list gets no drawable, unlike Mission(done =
        // true) above.
        assertNull(mission("a", "", true).getCompletionStateDrawable())
        // The following cases cover a done mission with subtasks. No subtask done gives normal,
        // with null counted as not done. Some done gives perfect, and all done gives top. Two of
        // three gives 67, so progress is rounded, not truncated (66.67 becomes 67).
        assertEquals(R.drawable.ic_normal_completion, mission("a", "", true, false, null).getCompletionStateDrawable())
        assertEquals(R.drawable.ic_perfect_completion, mission("a", "", true, true, false).getCompletionStateDrawable())
        assertEquals(67, mission("a", "", true, true, true, false).getProgress())
        assertEquals(R.drawable.ic_top_completion, mission("a", "", true, true, true).getCompletionStateDrawable())
    }
}
