/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): the ids a purchase was made for.
 */
package com.android.billingclient.api;

public class AccountIdentifiers {
    private final String mObfuscatedProfileId;

    AccountIdentifiers(String obfuscatedProfileId) {
        mObfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedProfileId() {
        return mObfuscatedProfileId;
    }
}
