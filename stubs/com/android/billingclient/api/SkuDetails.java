/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): one product of the catalogue.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;
    private final String mTitle;
    private final String mDescription;
    private final String mPrice;
    private final long mPriceAmountMicros;

    /**
     * Takes its fields directly; the real SkuDetails is built from a JSON string.
     */
    public SkuDetails(String sku, String title, String description, String price, long priceAmountMicros) {
        mSku = sku;
        mTitle = title;
        mDescription = description;
        mPrice = price;
        mPriceAmountMicros = priceAmountMicros;
    }

    public String getSku() {
        return mSku;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }
}
