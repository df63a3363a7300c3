/*
 * Holds a product id and, when run, passes it to GoogleBillingMgr to request that product from
 * Google Play.
 */
package com.valtarix.foreign.jyoutexas;

class RequestProductRunnable implements Runnable {
    final String productId;

    RequestProductRunnable(String productId) {
        this.productId = productId;
    }

    public void run() {
        GoogleBillingMgr.getInstance().googlePlayRequestProduct(this.productId);
    }
}
