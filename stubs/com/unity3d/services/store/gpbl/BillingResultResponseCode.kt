// Stand-in for the Unity Ads SDK's com.unity3d.services.store.gpbl.BillingResultResponseCode: Play
// Billing's response codes by name.
package com.unity3d.services.store.gpbl

import com.android.billingclient.api.BillingClient

enum class BillingResultResponseCode(val responseCode: Int) {
    ITEM_ALREADY_OWNED(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
}
