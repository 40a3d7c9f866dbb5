package app.settings

import app.mvp.base.BaseView

/**
 * Defines the contract for handling user actions within the settings screen.
 */
interface SettingsActions : BaseView {

    /**
     * Called when a setting's value changes.
     * @param key The key of the setting that changed.
     * @param newValue The new value of the setting as a string.
     */
    fun onSettingChanged(key: String, newValue: String)

    /**
     * Called when the user requests a reset.
     */
    fun onResetRequested()
}
