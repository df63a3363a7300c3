/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): one purchase of one product.
 */
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String mPurchaseToken;
    private final String mSku;
    private final AccountIdentifiers mAccountIdentifiers;
    private final int mPurchaseState;

    /**
     * Takes its fields directly, unlike the real Purchase, which is built from purchase JSON and a
     * signature.
     */
    public Purchase(String purchaseToken, String sku, String obfuscatedProfileId, int purchaseState) {
        mPurchaseToken = purchaseToken;
        mSku = sku;
        mAccountIdentifiers = new AccountIdentifiers(obfuscatedProfileId);
        mPurchaseState = purchaseState;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public List<String> getSkus() {
        return Arrays.asList(mSku);
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return mAccountIdentifiers;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }
}
