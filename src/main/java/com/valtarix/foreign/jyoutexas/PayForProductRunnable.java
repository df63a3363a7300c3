/*
 * Holds a product id and a payload string and, when run, starts a Google Play purchase of that
 * product through GoogleBillingMgr.
 */
package com.valtarix.foreign.jyoutexas;

class PayForProductRunnable implements Runnable {
    final String productId;
    final String payload;

    PayForProductRunnable(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }

    public void run() {
        GoogleBillingMgr.getInstance().googlePlayPayForProduct(this.productId, this.payload);
    }
}
