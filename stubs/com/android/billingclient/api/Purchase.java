// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final List<String> products;
    private final int purchaseState;

    /**
     * Takes an id and a state, unlike Play Billing, whose Purchase is built from purchase JSON and
     * a signature.
     */
    public Purchase(String productId, int purchaseState) {
        this.products = Collections.singletonList(productId);
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() { return products; }

    public int getPurchaseState() { return purchaseState; }
}
