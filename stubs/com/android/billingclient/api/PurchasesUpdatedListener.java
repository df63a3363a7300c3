/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): told how a purchase ended.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
