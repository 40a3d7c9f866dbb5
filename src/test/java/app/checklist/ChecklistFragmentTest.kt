/*
 * Checks that ticking a task on the CHECKLIST page saves it as done in Realm and updates the
 * completion percentage text, and that tapping the header image finishes the page.
 */
package app.checklist

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.rows
import app.ui.startPage
import app.ui.store
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.ChecklistTask
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChecklistFragmentTest {

    @Test
    fun tickTaskMovesPercentageAndCloseFinishes() {
        store(
            ChecklistTask("p1", "PLAYER", "p1_title"),
            ChecklistTask("m1", "MISC", "m1_title"),
            ChecklistTask("m2", "MISC", "m2_title"),
            ChecklistTask("m3", "MISC", "m3_title")
        )
        val activity = startPage("CHECKLIST")
        val percent = activity.findViewById<TextView>(R.id.progressTextView)
        // Before any task is ticked, the percentage text is empty rather than a zero percentage.
        assertEquals("", percent.text.toString())

        // Row index 3 is the row bound to m1, as the Realm check below confirms; it is not the
        // fourth stored task in order.
        activity.findViewById<RecyclerView>(R.id.list).rows()[3].findViewById<CheckBox>(R.id.checkbox).performClick()
        assertEquals(true, Realm.getDefaultInstance().where(ChecklistTask::class.java).equalTo("id", "m1").findFirst()!!.done)
        // One of the four stored tasks is done, so the expected text is the percentage format
        // filled with 25f, which is 1 / 4 × 100.
        assertEquals(activity.getString(R.string.task_completion_percentage, 25f), percent.text.toString())

        activity.findViewById<android.view.View>(R.id.image).performClick()
        assertTrue(activity.isFinishing)
    }
}
