// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    /**
     * Only a response code is kept, unlike Play Billing's BillingResult, which also carries a
     * debug message.
     */
    public BillingResult(int responseCode) { this.responseCode = responseCode; }

    public int getResponseCode() { return responseCode; }

    @Override public String toString() { return "Response Code: " + responseCode; }
}
