// Stand-in for the Appodeal ads SDK's com.appodeal.ads.Appodeal (an ad service): it shows no ad;
// it records the ad types it was asked to show (and not since hidden) in `shown`.
package com.appodeal.ads

import android.app.Activity

object Appodeal {
    const val BANNER_VIEW = 64

    /** Ad types on screen now; read by tests. */
    @JvmField val shown = mutableSetOf<Int>()
    var initialized = false
        private set
    var testing = false
        private set
    var bannerViewId = 0
        private set

    @JvmStatic fun setTesting(testing: Boolean) { this.testing = testing }

    @JvmStatic fun initialize(activity: Activity, appKey: String, adTypes: Int, consent: Boolean) { initialized = true }

    @JvmStatic fun setBannerViewId(id: Int) { bannerViewId = id }

    /** Nothing is shown before initialize. */
    @JvmStatic fun show(activity: Activity, adTypes: Int): Boolean {
        if (initialized) shown.add(adTypes)
        return initialized
    }

    @JvmStatic fun hide(activity: Activity, adTypes: Int) { shown.remove(adTypes) }
}
