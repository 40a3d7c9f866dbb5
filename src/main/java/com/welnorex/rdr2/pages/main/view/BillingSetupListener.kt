/*
 * Bridges billing setup to a callback: onReady runs only when setup finishes with an OK response
 * code, while failed setups and later disconnections are ignored.
 */
package com.welnorex.rdr2.pages.main.view

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(val onReady: () -> Unit) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            onReady()
        }
    }

    override fun onBillingServiceDisconnected() {}
}
