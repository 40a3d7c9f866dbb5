/*
 * Presenters read strings through it by resource id, by key name, or with format arguments.
 */
package app.mvp.base

import androidx.annotation.StringRes

/** String resources for presenters. */
interface ResourceProvider {
    val isForceAds: Boolean
    fun getString(@StringRes stringRes: Int): String
    fun getStringByName(key: String): String
    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String
}
