/*
 * Drives GoogleBillingMgr through AndroidAgent against a fake BillingClient whose store holds p1
 * and p2. Results reach native code as a code, a message and a Lua-source table. A purchase needs
 * its product requested first, and it is unpaid unless the test marks the next one paid.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class BillingTest extends AppTestBase {

    @Before
    public void stockTheStore() {
        // Prices are in micros, millionths of the currency unit: $0.99 is 990000.
        BillingClient.addProduct(new SkuDetails("p1", "Gold", "100 gold", "$0.99", 990000));
        BillingClient.addProduct(new SkuDetails("p2", "Chips", "500 chips", "$1.99", 1990000));
        // Every purchase in a test is unpaid until setNextPurchasePaid(true).
        BillingClient.setNextPurchasePaid(false);
    }

    private static String payInfo(String productId, String token) {
        // Lua source that builds and returns a table, the form the purchase info must take in the
        // expected callback.
        return "local thirdpayinfo = {productid = \"" + productId + "\", token = \"" + token + "\",}\n return thirdpayinfo";
    }

    /** Buys p1 paid, as only a test may, and gives the purchase token. */
    private String buyP1() {
        AndroidAgent.requestProduct("p1");
        idle();
        BillingClient.setNextPurchasePaid(true);
        AndroidAgent.payForProduct("p1", "role9");
        idle();
        // Pulls the token out of the quoted token field of the last callback; (?s) lets .* cross
        // the newline before return.
        return last().replaceAll("(?s).*token = \"([^\"]*)\".*", "$1");
    }

    @Test
    public void requestProductListsTheProductsFound() {
        AndroidAgent.requestProduct("p1, p2, p9");
        idle();
        // p9 is not in the store and is left out, and the spaces after the commas are tolerated.
        assertEquals("nativeOnGooglePlayRequestProduct(0, requestProduct succ, local products = {"
                + "{productId = \"p1\", productName = \"Gold\", productPrice = \"$0.99\", productDesc = \"100 gold\", priceMicros = \"990000\", },"
                + "{productId = \"p2\", productName = \"Chips\", productPrice = \"$1.99\", productDesc = \"500 chips\", priceMicros = \"1990000\", },"
                + "}\n return products)", last());
        AndroidAgent.requestProduct("");
        idle();
        // An empty id list gives code -2.
        assertTrue(last().startsWith("nativeOnGooglePlayRequestProduct(-2, "));
    }

    @Test
    public void payIsUnpaidUnlessSetPaidAndThenReportsTokenAndRole() {
        AndroidAgent.requestProduct("p1");
        idle();
        AndroidAgent.payForProduct("p1", "role9");
        idle();
        // An unpaid purchase reports as cancelled by the user, code -7, with empty info and role.
        assertEquals("nativeOnGooglePlayPayResult(-7, user canceled, , )", last());

        String token = buyP1();
        assertEquals("nativeOnGooglePlayPayResult(0, googlePlayPay succ, " + payInfo("p1", token) + ", role9)", last());

        // p2 was never requested in this test, so its details are missing and the code is -3.
        AndroidAgent.payForProduct("p2", "role9");
        idle();
        assertEquals("nativeOnGooglePlayPayResult(-3, not skudetails info, , )", last());
    }

    @Test
    public void ownedPurchasesAreReportedUntilConsumed() {
        String token = buyP1();
        NativeCallbacks.calls.clear();
        AndroidAgent.getPurchase();
        idle();
        // Exactly one call: the owned purchase is reported again, with a getPurchase prefix in the
        // message and with its role.
        assertEquals(Arrays.asList("nativeOnGooglePlayPayResult(0, getPurchase googlePlayPay succ, " + payInfo("p1", token) + ", role9)"),
                NativeCallbacks.calls);

        // Consuming the token is what stops getPurchase from reporting it.
        AndroidAgent.finishPurchase(token);
        idle();
        NativeCallbacks.calls.clear();
        AndroidAgent.getPurchase();
        idle();
        assertTrue(NativeCallbacks.calls.isEmpty());
    }

    @Test
    public void requestBeforeTheClientIsConnectedFails() {
        // Clearing the flag makes the manager act as if the client had not connected.
        GoogleBillingMgr.getInstance().mIsInitialized = false;
        AndroidAgent.requestProduct("p1");
        idle();
        assertTrue(last().startsWith("nativeOnGooglePlayRequestProduct(-1, "));
    }

    @Test
    public void pendingPurchaseGivesMinusOne() {
        Purchase pending = new Purchase("t1", "p1", "role9", Purchase.PurchaseState.PENDING);
        // handlePayResult is fed a pending purchase directly. The message carries the purchase
        // state, 2 here, and the code is -1.
        GoogleBillingMgr.getInstance().handlePayResult(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Arrays.asList(pending));
        idle();
        assertEquals("nativeOnGooglePlayPayResult(-1, getPurchase googlePlayPay state 2, , )", last());
    }
}
