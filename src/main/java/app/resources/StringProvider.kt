/*
 * Resolves app strings through an Android Context, either by resource id or by resource name, and
 * exposes the ads-forcing flag read from AdsConfig on each access.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes
import app.ads.AdsConfig
import app.mvp.base.ResourceProvider

open class StringProvider(val context: Context) : ResourceProvider {
    override val isForceAds: Boolean
        get() = AdsConfig.FORCE_ADS

    override fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    override fun getStringByName(key: String): String {
        // getIdentifier returns 0 when no string resource has this name, so the raw key is
        // returned instead; e.g. a key with no matching resource comes back unchanged.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) getString(id) else key
    }

    override fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String {
        return context.getString(stringRes, *formatArgs)
    }
}
