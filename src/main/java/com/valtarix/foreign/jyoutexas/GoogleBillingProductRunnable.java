package com.valtarix.foreign.jyoutexas;

/**
 * Holds the product-query result at construction so the native callback gets these exact values
 * when the task runs later.
 */
class GoogleBillingProductRunnable implements Runnable {
    final GoogleBillingMgr billingMgr;
    final int code;
    final String productId;
    final String productInfo;

    GoogleBillingProductRunnable(GoogleBillingMgr billingMgr, int code, String productId, String productInfo) {
        this.billingMgr = billingMgr;
        this.code = code;
        this.productId = productId;
        this.productInfo = productInfo;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayRequestProduct(this.code, this.productId, this.productInfo);
    }
}
