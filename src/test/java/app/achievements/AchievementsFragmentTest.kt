/*
 * Checks that ticking an achievement's checkbox on the ACHIEVEMENTS page saves its done flag in
 * Realm and moves the done count shown in the progress text, both up and down.
 */
package app.achievements

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.rows
import app.ui.startPage
import app.ui.store
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.Achievement
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AchievementsFragmentTest {

    @Test
    fun toggleAchievementMovesCount() {
        store(Achievement("a1", "a1_title", trophyType = "gold", gamerscore = 30), Achievement("a2", "a2_title", trophyType = "bronze", done = true))
        val activity = startPage("ACHIEVEMENTS")
        val count = activity.findViewById<TextView>(R.id.progressTextView)
        // Only a2 is stored as done, so the count starts at one.
        assertEquals("1", count.text.toString())

        val rows = activity.findViewById<RecyclerView>(R.id.list).rows()
        rows[0].findViewById<CheckBox>(R.id.checkBox).performClick()
        assertEquals(true, Realm.getDefaultInstance().where(Achievement::class.java).equalTo("id", "a1").findFirst()!!.done)
        assertEquals("2", count.text.toString())
        // Row 1 is a2, which was already done, so this click unticks it and the count drops from
        // two back to one.
        rows[1].findViewById<CheckBox>(R.id.checkBox).performClick()
        assertEquals("1", count.text.toString())
    }
}
