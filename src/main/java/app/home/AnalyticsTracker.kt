package app.home

import app.mvp.base.BaseView

/**
 * View callbacks for ads, messages and event tracking.
 */
interface AnalyticsTracker : BaseView {
    fun showAdContainer()
    fun trackCounter(count: Int, event: String)
    fun removeAds()
    fun showMessage(message: String)
    fun trackEvent(name: String)
    fun showInterstitial()
}
