package app.home

import app.mvp.base.BaseView

/**
 * View callbacks for loading, progress, messages, event tracking and refresh.
 */
interface AnalyticsTracker : BaseView {
    fun showLoading()
    fun showProgress(progress: Int, message: String)
    fun hideLoading()
    fun showMessage(message: String)
    fun trackEvent(name: String)
    fun refresh()
}
