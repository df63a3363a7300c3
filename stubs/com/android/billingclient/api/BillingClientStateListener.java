/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): told how the connection went.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
    void onBillingServiceDisconnected();
}
