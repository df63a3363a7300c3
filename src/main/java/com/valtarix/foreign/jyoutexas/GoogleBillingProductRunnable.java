/*
 * Captures a product-query result code, message and product info so that, when run on whatever
 * thread it is posted to, it hands them unchanged to native code.
 */
package com.valtarix.foreign.jyoutexas;

class GoogleBillingProductRunnable implements Runnable {
    final GoogleBillingMgr billingMgr;
    final int code;
    final String message;
    final String productInfo;

    GoogleBillingProductRunnable(GoogleBillingMgr billingMgr, int code, String message, String productInfo) {
        this.billingMgr = billingMgr;
        this.code = code;
        this.message = message;
        this.productInfo = productInfo;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayRequestProduct(this.code, this.message, this.productInfo);
    }
}
