/*
 * Runs the main screen's start-up and its purchase, topic and news callbacks against
 * NewsRepository, pushing results to an optional MainView. start must run after a view is attached
 * for its view calls to take effect. Every view call is null-safe, so without a view only the
 * settings writes and the news fetch happen.
 */
package presenter

import app.mvp.BasePresenter
import app.news.News
import app.news.NewsListener
import app.repository.NewsRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.welnorex.rdr2.R
import com.welnorex.rdr2.shared.enums.PlayerType
import contract.MainView

class MainPresenter(
    private val isRestored: Boolean,
    private val launchPurchaseFlow: Boolean,
    private val helper: NewsRepository
) : BasePresenter<MainView>(), NewsListener {
    private val settings get() = helper.userSettings
    private val rateAfterUses = 5
    private val removalTopic = "removal"
    private val adConfigTopic = "ad-config"

    fun start() {
        if (!isRestored) view?.navigateTo(R.id.navigationMissions)
        // countUse runs first, and the rest of the check runs only on a day's first start.
        // Example: a fifth daily start leaves the counter at 5, so if the user has not rated or
        // declined, the dialog shows.
        if (countUse() && settings.appUsedCounter >= rateAfterUses && !settings.hasRated() && !settings.neverRate()) {
            view?.trackEvent("rate_dialog_shown")
            view?.showRateDialog()
        }
        if (!settings.isSubscribedToRemovalTopic) view?.subscribeTopic(removalTopic)
        if (!settings.isSubscribedToAdTopic) view?.subscribeTopic(adConfigTopic)
        view?.requestInventory()
        if (launchPurchaseFlow) view?.launchPurchaseFlow()
        settings.removalNotice?.let {
            view?.showPromo(it.title.orEmpty(), it.message.orEmpty(), it.ctaText.orEmpty(), it.url.orEmpty())
        }
        helper.fetchNews(this)
    }

    /** Counts one use a day; true when this start was the day's first. */
    private fun countUse(): Boolean {
        val last = settings.lastUsedTimestamp
        // A null timestamp means no use was recorded, so the very first start counts.
        if (last != null && helper.isToday(last)) return false
        settings.saveAppUsedCounter(settings.appUsedCounter + 1)
        settings.setLastUsedTimestamp(helper.getCurrentTimestamp())
        // Resets the daily interstitial flag along with the day.
        settings.setInterstitialShownToday(false)
        return true
    }

    fun onPurchasesResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            view?.showToast(helper.getString(R.string.iab_error_purchase))
            return
        }
        val pro = purchases.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && "pro_version" in it.products
        }
        if (pro) {
            // Only a purchased pro_version product upgrades the user. Pending purchases or other
            // products change nothing and show no toast.
            helper.setPlayerType(PlayerType.COWBOY)
            view?.removeAds()
            view?.refreshFragment()
            view?.showToast(helper.getString(R.string.iab_thank_you_purchase))
        }
    }

    fun onTopicResult(topic: String, task: Task<Void>) {
        if (!task.isSuccessful) return
        when (topic) {
            removalTopic -> settings.isSubscribedToRemovalTopic = true
            adConfigTopic -> settings.isSubscribedToAdTopic = true
        }
    }

    override fun onNewsLoaded(news: News) {
        // News with an id at or below the last read one is skipped, so each id shows once.
        if (news.id <= helper.getLastReadNews()) return
        view?.showNews(news)
        helper.markNewsAsRead(news.id)
    }
}
