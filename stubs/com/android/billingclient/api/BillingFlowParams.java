/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): what a purchase is for.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    SkuDetails mSkuDetails;
    String mObfuscatedAccountId;
    String mObfuscatedProfileId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams mParams = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            mParams.mSkuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            mParams.mObfuscatedAccountId = accountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            mParams.mObfuscatedProfileId = profileId;
            return this;
        }

        /**
         * Unlike the real builder, which rejects missing SkuDetails, this stub checks nothing.
         */
        public BillingFlowParams build() {
            return mParams;
        }
    }
}
