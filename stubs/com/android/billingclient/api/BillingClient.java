// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (a billing
// service). It answers as Play does for a user who has not paid: setup finishes OK, purchase
// queries return nothing, the product query knows "pro_version", and a purchase flow ends with
// USER_CANCELED through the PurchasesUpdatedListener. Callbacks run on the main thread.
// FOR TESTS ONLY: testPurchase(productId) makes the store own that product (queries return it and
// a flow for it reports it PURCHASED); testPurchase(null) forgets all. Nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    /** The store's catalogue of in-app products. */
    private static final List<String> CATALOGUE = Collections.singletonList("pro_version");
    private static final Set<String> owned = new CopyOnWriteArraySet<>();

    /** FOR TESTS ONLY (see the top of this file). */
    public static void testPurchase(String productId) {
        if (productId == null) owned.clear();
        else owned.add(productId);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : owned) {
            if (CATALOGUE.contains(productId)) purchases.add(new Purchase(productId, Purchase.PurchaseState.PURCHASED));
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            if (CATALOGUE.contains(product.getProductId())) {
                details.add(new ProductDetails(product.getProductId(), product.getProductType()));
            }
        }
        return details;
    }

    /** The flow starts (OK); its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
        main.post(() -> {
            if (owned.contains(productId)) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                        Collections.singletonList(new Purchase(productId, Purchase.PurchaseState.PURCHASED)));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }
}
