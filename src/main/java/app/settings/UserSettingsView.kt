package app.settings

import app.ui.base.BasePresenter
import com.welnorex.rdr2.util.preferences.UserSettingsContract

/**
 * Defines the contract for the user-settings view, handling presentation-specific data and logic.
 */
interface UserSettingsView : BasePresenter {

    /**
     * Provides the user's settings contract.
     */
    val userSettings: UserSettingsContract

    /**
     * Retrieves the player's name.
     */
    fun getPlayerName(): String
}
