/*
 * Checks that the CHEATS page lists, for each name in the cheats string array, its code,
 * description and info strings in that order, shows the cheats title, and closes when the header
 * image is tapped.
 */
package app.cheats

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rows
import app.ui.startPage
import app.ui.texts
import com.welnorex.rdr2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheatsFragmentTest {

    @Test
    fun listsEachCheatsCodeDescriptionAndInfo() {
        val activity = startPage("CHEATS")
        val names = activity.resources.getStringArray(R.array.cheats)
        val expected = names.flatMap { name ->
            listOf("_code", "_desc", "_info").map {
                // Each text is found by resource name, the cheat name plus a suffix; a name with
                // no such resource gets id 0, and getString then throws instead of returning a
                // text.
                activity.getString(activity.resources.getIdentifier(name + it, "string", activity.packageName))
            }
        }
        // The array is pinned at five entries, so adding or removing a cheat means changing this
        // count.
        assertEquals(5, names.size)
        assertEquals(expected, activity.findViewById<RecyclerView>(R.id.list).rows().flatMap { it.texts() })
        assertEquals(activity.getString(R.string.more_item_cheats), activity.findViewById<android.widget.TextView>(R.id.title).text)

        activity.findViewById<View>(R.id.image).performClick()
        assertTrue(activity.isFinishing)
    }
}
