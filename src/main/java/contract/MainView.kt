/*
 * What MainPresenter asks the main screen to do: news, promos, rate dialog, toasts, navigation,
 * topic subscriptions, ads and purchases.
 */
package contract

import app.mvp.base.BaseView
import app.news.News

interface MainView : BaseView {
    fun showNews(news: News)
    fun removeAds()
    fun refreshFragment()
    fun requestInventory()
    fun trackEvent(event: String)
    fun subscribeTopic(topic: String)
    fun showPromo(title: String, message: String, ctaText: String, ctaUrl: String)
    fun showRateDialog()
    fun navigateTo(idItem: Int)
    fun showToast(msg: String)
    fun launchPurchaseFlow()
}
