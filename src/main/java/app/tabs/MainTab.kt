package app.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.achievements.AchievementsFragment
import app.checklist.ui.ChecklistFragment
import app.cheats.CheatsFragment
import app.collectibles.CollectiblesFragment
import com.welnorex.rdr2.R

/**
 * Represents the main tabs of the application, each with its own fragment, title and icon.
 */
enum class MainTab {
    /**
     * The legacy Collectibles tab.
     */
    COLLECTIBLES_LEGACY {
        // Each call builds a new fragment, so callers must not expect the same instance back for a
        // tab.
        override fun createFragment() = CollectiblesFragment.newInstance()
    },

    /**
     * The checklist tab.
     */
    CHECKLIST {
        override fun createFragment() = ChecklistFragment.newInstance()
    },

    /**
     * The Achievements tab.
     */
    ACHIEVEMENTS {
        override fun createFragment() = AchievementsFragment.newInstance()
    },

    /**
     * The Cheats tab.
     */
    CHEATS {
        override fun createFragment() = CheatsFragment.newInstance()
    };

    /**
     * Gets the string resource ID for the tab's title.
     */
    @StringRes
    fun titleRes() = when (this) {
        // The `when` has no else branch, so a new constant will not compile until it gets a title
        // here.
        ACHIEVEMENTS -> R.string.more_item_achievements
        CHEATS -> R.string.more_item_cheats
        CHECKLIST -> R.string.more_item_checklist
        COLLECTIBLES_LEGACY -> R.string.more_item_collectibles_legacy
    }

    /**
     * Gets the drawable resource ID for the tab's icon.
     */
    @DrawableRes
    fun iconRes(): Int? = when (this) {
        // Like titleRes, this must cover every constant; each current branch gives an icon even
        // though the return type allows null.
        ACHIEVEMENTS -> R.drawable.ic_achievement_24dp
        CHEATS -> R.drawable.ic_cheats_24dp
        CHECKLIST -> R.drawable.ic_checklist_24dp
        COLLECTIBLES_LEGACY -> R.drawable.ic_collectibles_24dp
    }

    /**
     * Factory method to create the associated Fragment for this tab.
     */
    abstract fun createFragment(): Fragment
}
