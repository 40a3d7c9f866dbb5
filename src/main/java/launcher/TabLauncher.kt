package launcher

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

object TabLauncher {
    /**
     * Opens uri in a custom tab of a browser that offers them; without one, calls fallback.
     */
    fun launch(activity: Activity, intent: CustomTabsIntent, uri: Uri, fallback: (Activity, Uri) -> Unit) {
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            fallback(activity, uri)
            return
        }
        intent.intent.setPackage(packageName)
        intent.launchUrl(activity, uri)
    }
}
