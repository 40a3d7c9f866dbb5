package progress

import app.home.AnalyticsTracker
import com.welnorex.rdr2.shared.enums.PlayerType
import com.welnorex.rdr2.util.preferences.UserSettingsContract

/**
 * Counts the map's marker taps and decides what the screen shows for them: unpaid users get the ad
 * container and, every [INTERSTITIAL_EVERY] taps, one interstitial a day; pro users get no ads.
 */
class ProgressTracker(
    private val tracker: AnalyticsTracker,
    private val userSettings: UserSettingsContract
) {
    fun showAds() = if (userSettings.isCowboy) tracker.removeAds() else tracker.showAdContainer()

    fun onMarkerTapped() {
        userSettings.increaseMarkerCounter()
        val count = userSettings.markerCounter
        tracker.trackCounter(count, "marker_clicked")
        if (!userSettings.isCowboy && count % INTERSTITIAL_EVERY == 0 && !userSettings.interstitialShownToday()) {
            userSettings.setInterstitialShownToday(true)
            tracker.showInterstitial()
        }
    }

    fun onProPurchased(message: String) {
        userSettings.setPlayerType(PlayerType.COWBOY)
        tracker.removeAds()
        tracker.trackEvent("iab_purchased")
        tracker.showMessage(message)
    }

    fun onPurchaseFailed(message: String) = tracker.showMessage(message)

    companion object {
        const val INTERSTITIAL_EVERY = 10
    }
}
