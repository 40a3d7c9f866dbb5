/*
 * Checks the challenges tab of MainActivity. Stored tasks are grouped under category headers,
 * tapping a header collapses its group, and ticking a task's checkbox saves it as done in Realm.
 */
package challenges

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.idle
import app.ui.rows
import app.ui.store
import app.ui.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welnorex.rdr2.R
import com.welnorex.rdr2.database.ChallengeTask
import com.welnorex.rdr2.pages.main.view.MainActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChallengesFragmentTest {

    @Test
    fun collapseCategoryAndTickTask() {
        store(
            ChallengeTask("b1", "BANDIT", "b1_title", "chl_bandit_2_reward"),
            ChallengeTask("b2", "BANDIT", "b2_title", "none"),
            ChallengeTask("e1", "EXPLORER", "e1_title", "none")
        )
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.navigationChallenges
        // idle runs the main looper's pending work for one second, so the tab switch has settled
        // before the list is read.
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val bandit = app.getString(R.string.challenge_category_bandit)
        val explorer = app.getString(R.string.challenge_category_explorer)
        // Only b1 has a reward key. Its row shows that string wrapped in the task_reward format.
        val reward = app.getString(R.string.task_reward, app.getString(R.string.chl_bandit_2_reward))
        // Each task row gives two texts: its title, then its reward text, which is empty for the
        // reward key none. So b2 and e1 each add an empty string.
        assertEquals(listOf(bandit, "b1_title", reward, "b2_title", "", explorer, "e1_title", ""), list.rows().flatMap { it.texts() })

        list.rows()[0].performClick()
        // After the BANDIT header is tapped, its two tasks are gone and the EXPLORER header and
        // task move up.
        assertEquals(listOf(bandit, explorer, "e1_title", ""), list.rows().flatMap { it.texts() })

        // With the bandit group collapsed, row 2 is e1.
        list.rows()[2].findViewById<CheckBox>(R.id.checkbox).performClick()
        val task = Realm.getDefaultInstance().where(ChallengeTask::class.java).equalTo("id", "e1").findFirst()!!
        assertEquals(true, task.done)
    }
}
