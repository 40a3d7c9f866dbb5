package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welnorex.rdr2.R
import progress.ProgressTracker

/** Applies purchase results and the ad rules of the map screen it is attached to. */
class BillingHelper(private val progressTracker: ProgressTracker) {

    private var activity: Activity? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    /** Shows or hides the ads for the current player type. */
    fun showAds() = progressTracker.showAds()

    /** Called on each marker tap. */
    fun onMarkerTapped() = progressTracker.onMarkerTapped()

    fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        val activity = activity ?: return
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            progressTracker.onPurchaseFailed(activity.getString(R.string.iab_error_purchase))
        } else if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && "pro_version" in it.products }) {
            progressTracker.onProPurchased(activity.getString(R.string.iab_thank_you_purchase))
        }
    }
}
