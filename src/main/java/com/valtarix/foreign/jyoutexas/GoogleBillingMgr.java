/*
 * Drives Google Play in-app purchases for the script layer through a lazily created singleton
 * around one BillingClient. Initialize builds the client and starts its connection;
 * BillingStateListener then sets mIsInitialized, which every request checks. Buying takes two
 * steps: googlePlayRequestProduct loads SkuDetails into mSkuDetailsList, then
 * googlePlayPayForProduct looks one up and launches the billing flow. Outcomes are reported as an
 * integer status, a message and Lua source text, posted to AndroidAgent on the GL thread;
 * consumption results are only logged.
 */
package com.valtarix.foreign.jyoutexas;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.AppActivity;

public class GoogleBillingMgr {
    public static GoogleBillingMgr instance = null;
    public static final int THIRDPAY_GOOGLE_PLAY  = 10001;

    AppActivity      mActivity = null;
    BillingClient    mBillingClient = null;
    /**
     * Null until the first successful product query; each successful query replaces it, so only
     * products from the latest query can be paid for.
     */
    List<SkuDetails> mSkuDetailsList = null;
    /**
     * Product chosen by the most recent googlePlayPayForProduct call, or null if that lookup
     * failed.
     */
    SkuDetails       mCurPaySkuDetails = null;
    /**
     * Written by BillingStateListener: true after setup reports OK, false again after a
     * disconnect.
     */
    boolean          mIsInitialized = false;
    boolean          mGooglePlayServiceAvailable = false;

    public static synchronized GoogleBillingMgr getInstance() {
        try {
            if (instance == null)
                instance = new GoogleBillingMgr();
        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;
    }

    public GoogleBillingMgr() {

    }

    public void Initialize(AppActivity act){
        mActivity = act;

        // enablePendingPurchases allows purchases to arrive in the PENDING state, which the result
        // handlers report as status -1. PurchaseUpdateListener receives the outcome of every
        // launched billing flow.
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(new PurchaseUpdateListener()).enablePendingPurchases().build();
        // The connection completes asynchronously, so requests made before onBillingSetupFinished
        // reports OK fail the mIsInitialized check.
        mBillingClient.startConnection(new BillingStateListener());
    }

    public void googlePlayConsumePurchase(String token){
        Log.i("hgktexas", "googlePlayConsumePurchase " + token);

        // Unlike the pay and product requests, the guard failures in this method and
        // googlePlayGetPurchase return silently with no native callback.
        if (mBillingClient == null){
            Log.i("hgktexas", "queryPurchase billing clinet is null");
            return;
        }

        if (!mIsInitialized){
            Log.i("hgktexas", "queryPurchase billing clinet not initialized");
            return;
        }

        // Consuming the purchase token releases the in-app product so it can be bought again; the
        // token is the one sent in the paydata text of a successful purchase result.
        // ConsumeListener only logs the outcome.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        mBillingClient.consumeAsync(consumeParams, new ConsumeListener());
    }

    public void googlePlayGetPurchase(){
        Log.i("hgktexas", "googlePlayGetPurchase ");
        if (mBillingClient == null){
            Log.i("hgktexas", "queryPurchase billing clinet is null");
            return;
        }

        if (!mIsInitialized){
            Log.i("hgktexas", "queryPurchase billing clinet not initialized");
            return;
        }
        // Owned in-app purchases come back through PurchaseQueryListener to
        // handleQueryPurchaseResult.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchaseQueryListener());
    }

    /**
     * Status codes from this method: -1 null client, -2 client not initialized, -3 product not in
     * mSkuDetailsList, -4 launch failed.
     */
    public void googlePlayPayForProduct(String productId, String orderRoleID){
        Log.i("hgktexas", "googlePlayPayForProduct " + productId);
        if (mBillingClient == null){
            Log.i("hgktexas", "payForProduct billing clinet is null");
            jniNativeOnGooglePlayPayResult(-1, "billing client is null", "", "");
            return;
        }
        if (!mIsInitialized){
            Log.i("hgktexas", "payForProduct billing clinet not initialized");
            jniNativeOnGooglePlayPayResult(-2, "billing client not initialized", "", "");
            return;
        }
        // Cleared first so a miss leaves it null and yields -3 instead of reusing the previous
        // product. mSkuDetailsList must already hold a successful googlePlayRequestProduct result;
        // if several entries share the id, the last one wins.
        mCurPaySkuDetails = null;
        for (int idx = 0; idx < mSkuDetailsList.size(); ++ idx){
            if (mSkuDetailsList.get(idx).getSku().equals(productId))
                mCurPaySkuDetails = mSkuDetailsList.get(idx);
        }
        if (mCurPaySkuDetails == null){
            Log.i("hgktexas", "payForProduct can't find product id " + productId);
            jniNativeOnGooglePlayPayResult(-3, "not skudetails info", "", "");
            return;
        }

        Log.i("hgktexas", "payForProduct new sku " + mCurPaySkuDetails.getSku());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(mCurPaySkuDetails)
                .setObfuscatedAccountId(orderRoleID)
                .setObfuscatedProfileId(orderRoleID)
                .build();
        BillingResult billingResult = mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        // Only the launch is checked here; on OK the purchase outcome arrives later through
        // PurchaseUpdateListener and handlePayResult.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
            Log.i("hgktexas", "payForProduct launch billing failed");
            jniNativeOnGooglePlayPayResult(-4, "launch billing failed", "", "");
            return;
        }
    }

    public void googlePlayRequestProduct(String productId){
        Log.i("hgktexas", "googlePlayRequestProduct " + productId);
        if (mBillingClient == null){
            Log.i("hgktexas", "querySkuDetails billing clinet is null");
            jniNativeOnGooglePlayRequestProduct(-1, "billing clinet not initialized", "");
            return;
        }

        if (!mIsInitialized){
            Log.i("hgktexas", "querySkuDetails billing clinet not initialized");
            jniNativeOnGooglePlayRequestProduct(-1, "google service not initialized", "");
            return;
        }

        if (productId == null || productId.equals("")){
            Log.i("hgktexas", "querySkuDetails productIds is null or \"\"");
            jniNativeOnGooglePlayRequestProduct(-2, "product ids is null or \"\"", "");
            return;
        }
        // parse product id
        productId = productId.replaceAll(" ", "");

        String subStr[] = productId.split(",");
        List<String> productIdsList = new ArrayList<>();
        for (int idx = 0; idx < subStr.length; ++idx) {
            productIdsList.add(subStr[idx]);
        }

        SkuDetailsParams.Builder skuDetailsParams = SkuDetailsParams.newBuilder();
        skuDetailsParams.setSkusList(productIdsList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(skuDetailsParams.build(), new SkuDetailsListener());
        return;
    }

    private class PurchaseUpdateListener implements PurchasesUpdatedListener{
        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> purList) {
            // Receives results of flows launched by googlePlayPayForProduct.
            handlePayResult(result, purList);
        }
    }
    private class ConsumeListener implements ConsumeResponseListener{
        @Override
        public void onConsumeResponse(BillingResult result, String token) {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK){
                Log.i("hgktexas", "Comsume Response succ");
            } else {
                Log.i("hgktexas", "Comsume Response failed, " + result.getDebugMessage());
            }
        }
    }

    private class BillingStateListener implements BillingClientStateListener{
        @Override
        public void onBillingServiceDisconnected() {
            Log.i("hgktexas", "billing clinet disconnnected");
            // Requests made after this point are refused by their mIsInitialized check.
            mIsInitialized = false;
        }

        @Override
        public void onBillingSetupFinished(BillingResult result) {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK){
                Log.i("hgktexas", "billing clinet setup finish");
                mIsInitialized = true;
            } else {
                // mIsInitialized stays false, so every request is refused.
                Log.i("hgktexas", "billing clinet setup failed, " + result.getDebugMessage());
            }
        }
    }

    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        if (src == null || src.size() == 0){
            return new ArrayList<T>();
        }
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        return (List<T>) in.readObject();
    }

    private class SkuDetailsListener implements SkuDetailsResponseListener{
        @Override
        public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> queryDetailList) {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK){
                Log.i("hgktexas", "SkuDetailsResponse failed, " + result.getDebugMessage());
                // Failure reports -100 with the billing debug message and an empty product text;
                // mSkuDetailsList keeps its previous contents.
                jniNativeOnGooglePlayRequestProduct(-100, "requestProduct failed " + result.getDebugMessage(), "");
                return;
            }

            Log.i("hgktexas", "SkuDetailsResponse OK");
            // A new list rather than appending, so products from an earlier query are dropped.
            mSkuDetailsList = new ArrayList<>();

            // Builds Lua source returning a table of product tables. For one product with id gem1
            // and price "$0.99" the text is: local products = {{productId = "gem1", productName =
            // "...", productPrice = "$0.99", productDesc = "...", priceMicros = "990000", },}\n
            // return products. priceMicros is the price in millionths of the currency unit, so
            // 0.99 becomes 990000. An empty result gives local products = {}\n return products,
            // still with status 0.
            String strProductInfos = "local products = {";
            for (int idx = 0; idx < queryDetailList.size(); ++idx) {
                mSkuDetailsList.add(queryDetailList.get(idx));
                String productId = queryDetailList.get(idx).getSku();
                String productPrice = queryDetailList.get(idx).getPrice();
                String productName = queryDetailList.get(idx).getTitle();
                String productDesc = queryDetailList.get(idx).getDescription();
                String productMicros = String.valueOf(queryDetailList.get(idx).getPriceAmountMicros());

                strProductInfos = strProductInfos + "{";
                strProductInfos = strProductInfos + "productId = \"" + productId;
                strProductInfos = strProductInfos + "\", productName = \"" + productName;
                strProductInfos = strProductInfos + "\", productPrice = \"" + productPrice;
                strProductInfos = strProductInfos + "\", productDesc = \"" + productDesc;
                strProductInfos = strProductInfos + "\", priceMicros = \"" + productMicros;
                strProductInfos = strProductInfos + "\", },";
            }
            strProductInfos = strProductInfos + "}\n return products";
            Log.i("hgktexas", strProductInfos);
            jniNativeOnGooglePlayRequestProduct(0, "requestProduct succ", strProductInfos);
        }
    }

    private class PurchaseQueryListener implements PurchasesResponseListener{
        @Override
        public void onQueryPurchasesResponse(BillingResult result, List<Purchase> queryPurchaseList) {
            handleQueryPurchaseResult(result, queryPurchaseList);
        }
    }

    /**
     * Sends one callback per owned purchase, so an empty list produces no callback at all. Only
     * the first SKU of each purchase is reported.
     */
    public void handleQueryPurchaseResult(BillingResult result, List<Purchase> queryPurchaseList){
        Log.i("hgktexas", "handleQueryPurchaseResult");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK){
                Log.i("hgktexas", "handleQueryPurchaseResult OK");
                for (Purchase purItem : queryPurchaseList){
                    String token = purItem.getPurchaseToken();
                    String productId = purItem.getSkus().get(0);
                    String orderRoleId = purItem.getAccountIdentifiers().getObfuscatedProfileId();
                    int purStatus = purItem.getPurchaseState();
                    switch (purStatus){
                        case Purchase.PurchaseState.PURCHASED:{
                            // Lua text for a purchased item, e.g. productid gem1 and token abc
                            // give: local thirdpayinfo = {productid = "gem1", token = "abc",}\n
                            // return thirdpayinfo, sent with status 0 and the profile id as
                            // orderRoleId.
                            String infoStr = "local thirdpayinfo = {" + "productid = \"" + productId;
                            infoStr = infoStr + "\", token = \"" + token;
                            infoStr = infoStr + "\",}\n return thirdpayinfo" ;
                            Log.i("hgktexas", "getPurchase info str " + infoStr);
                            jniNativeOnGooglePlayPayResult(0, "getPurchase googlePlayPay succ", infoStr, orderRoleId);
                        }
                            break;
                        // Pending and unspecified states report -1, any other state -3, each with
                        // empty paydata and role id.
                        case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        case Purchase.PurchaseState.PENDING:
                            Log.i("hgktexas", "onActivityResult googlePlayPay pending or unspecified state " + purStatus);
                            jniNativeOnGooglePlayPayResult(-1, "getPurchase googlePlayPay state " + purStatus, "", "");
                            break;
                        default:
                            Log.i("hgktexas", "onActivityResult googlePlayPay unknown state " + purStatus);
                            jniNativeOnGooglePlayPayResult(-3, "getPurchase unknown googlePlayPay state " + purStatus, "", "");
                            break;
                    }
                }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            // A non-OK query sends a single -1 callback; only the message tells a cancel from
            // other errors.
            jniNativeOnGooglePlayPayResult(-1, "getPurchase googlePlayPay canceled", "", "");
        } else {
            jniNativeOnGooglePlayPayResult(-1, "getPurchase googlePlayPay err, resp code " + result.getResponseCode(), "", "");
        }
    }

    /**
     * Reports each purchase like handleQueryPurchaseResult, but failures get their own statuses:
     * -7 for a user cancel and -8 with the debug message for other errors. An OK result with a
     * null list is reported once with status 11111 and empty strings.
     */
    public void handlePayResult(BillingResult result, List<Purchase> purList){
        Log.i("hgktexas", "handlePayResult");
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK){
            Log.i("hgktexas", "handlePayResult OK");
            if (purList != null) {
                Log.i("hgktexas", "handlePayResult purchase size " + purList.size());
                for (Purchase purItem : purList){
                    String token = purItem.getPurchaseToken();
                    String productId = purItem.getSkus().get(0);
                    String orderRoleId = purItem.getAccountIdentifiers().getObfuscatedProfileId();
                    int purStatus = purItem.getPurchaseState();
                    switch (purStatus){
                        case Purchase.PurchaseState.PURCHASED:{
                            String infoStr = "local thirdpayinfo = {" + "productid = \"" + productId;
                            infoStr = infoStr + "\", token = \"" + token;
                            infoStr = infoStr + "\",}\n return thirdpayinfo" ;
                            Log.i("hgktexas", "onActivityResult googlePlayPay succ " + infoStr);
                            jniNativeOnGooglePlayPayResult(0, "googlePlayPay succ", infoStr, orderRoleId);
                        }
                        break;
                        case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        case Purchase.PurchaseState.PENDING:
                            Log.i("hgktexas", "onActivityResult googlePlayPay pending or unspecified state " + purStatus);
                            jniNativeOnGooglePlayPayResult(-1, "getPurchase googlePlayPay state " + purStatus, "", "");
                            break;
                        default:
                            Log.i("hgktexas", "onActivityResult googlePlayPay unknown state " + purStatus);
                            jniNativeOnGooglePlayPayResult(-3, "getPurchase unknown googlePlayPay state " + purStatus, "", "");
                            break;
                    }
                }
            } else {
                Log.i("hgktexas", "handlePayResult OK but purchases is null");
                jniNativeOnGooglePlayPayResult(11111, "", "", "");
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED){
            Log.i("hgktexas", "handlePayResult canceled");
            jniNativeOnGooglePlayPayResult(-7, "user canceled", "", "");
        } else {
            Log.i("hgktexas", "handlePayResult failed, " + result.getDebugMessage());
            jniNativeOnGooglePlayPayResult(-8, "failed " + result.getDebugMessage(), "", "");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    /**
     * Posts through runOnGLThread so AndroidAgent's native pay callback runs on the engine's GL
     * thread rather than the thread delivering the billing result; the final parameters are
     * captured by the Runnable.
     */
    public void jniNativeOnGooglePlayPayResult(final int status, final String msg, final String paydata, final String orderRoleId) {

        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
                public void run() {
                    AndroidAgent.nativeOnGooglePlayPayResult(status, msg, paydata, orderRoleId);
                }
            });
    }

    /**
     * Same GL-thread posting for product query results; priceList carries the Lua text from
     * SkuDetailsListener, or "" on failure.
     */
    public void jniNativeOnGooglePlayRequestProduct(final int status, final String msg, final String priceList) {
        Log.i("hgktexas", "Java jniNativeOnGooglePlayRequestProduct");
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AndroidAgent.nativeOnGooglePlayRequestProduct(status, msg, priceList);
            }
        });
    }
}
