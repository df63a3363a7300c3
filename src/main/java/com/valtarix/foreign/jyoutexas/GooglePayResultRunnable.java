package com.valtarix.foreign.jyoutexas;

/**
 * Holds the pay result at construction so the native callback gets these exact values when the
 * task runs later.
 */
class GooglePayResultRunnable implements Runnable {
    final GoogleBillingMgr billingMgr;

    final int code;
    final String orderId;
    final String productId;
    final String receipt;

    GooglePayResultRunnable(GoogleBillingMgr billingMgr, int code, String orderId, String productId, String receipt) {
        this.billingMgr = billingMgr;
        this.code = code;
        this.orderId = orderId;
        this.productId = productId;
        this.receipt = receipt;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnGooglePlayPayResult(this.code, this.orderId, this.productId, this.receipt);
    }
}
