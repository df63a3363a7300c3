/*
 * Stand-in for Google Play Billing (a billing service, not rebuilt here): a client of a local store. Its catalogue
 * is filled only by addProduct, which tests and runs call and the app never does. A purchase is answered
 * unpaid (USER_CANCELED) unless a test's own setNextPurchasePaid(true) came first; a paid one stays owned by
 * this client until consumed. Answers are posted to the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    private static final Map<String, SkuDetails> sCatalogue = new LinkedHashMap<>();
    private static boolean sNextPurchasePaid = false;

    private final PurchasesUpdatedListener mListener;
    private final List<Purchase> mOwned = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void addProduct(SkuDetails skuDetails) {
        sCatalogue.put(skuDetails.getSku(), skuDetails);
    }

    public static void setNextPurchasePaid(boolean paid) {
        sNextPurchasePaid = paid;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    /**
     * The context is ignored here, unlike the real client, which uses it to reach the Play billing
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "response code " + code);
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, while the real client can
     * fail to connect or lose its connection.
     */
    public void startConnection(BillingClientStateListener listener) {
        mHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.mSkus) {
            if (sCatalogue.containsKey(sku)) {
                found.add(sCatalogue.get(sku));
            }
        }
        mHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * No purchase screen is shown: the outcome comes only from setNextPurchasePaid, reset after
     * each launch, and OK is returned even when the purchase then ends cancelled.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean paid = sNextPurchasePaid;
        sNextPurchasePaid = false;
        Log.i("BillingClient", "launchBillingFlow " + params.mSkuDetails.getSku() + (paid ? " paid" : " unpaid"));
        if (!paid) {
            mHandler.post(() -> mListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(UUID.randomUUID().toString(), params.mSkuDetails.getSku(),
                    params.mObfuscatedProfileId, Purchase.PurchaseState.PURCHASED);
            mOwned.add(purchase);
            mHandler.post(() -> mListener.onPurchasesUpdated(result(BillingResponseCode.OK), Arrays.asList(purchase)));
        }
        return result(BillingResponseCode.OK);
    }

    /**
     * The type is ignored; every paid, unconsumed purchase of this client is listed.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(mOwned);
        mHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : mOwned) {
            if (purchase.getPurchaseToken().equals(params.mPurchaseToken)) {
                mOwned.remove(purchase);
                code = BillingResponseCode.OK;
                break;
            }
        }
        BillingResult answer = result(code);
        mHandler.post(() -> listener.onConsumeResponse(answer, params.mPurchaseToken));
    }
}
