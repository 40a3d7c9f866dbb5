/*
 * Presenter-side contract for app version, user id, settings and feature-flag checks.
 */
package app.home

import app.ui.base.BasePresenter
import com.welnorex.rdr2.util.preferences.UserSettingsContract

interface AppSettingsSource : BasePresenter {
    fun getAppVersion(): Int
    fun getUserId(): String
    fun getUserSettings(): UserSettingsContract
    fun isFeatureEnabled(feature: String): Boolean
}
