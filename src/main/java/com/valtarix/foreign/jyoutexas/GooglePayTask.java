/*
 * Runnable that starts a Google Play purchase of the stored product id with the stored payload
 * through GoogleBillingMgr.
 */
package com.valtarix.foreign.jyoutexas;

final class GooglePayTask implements Runnable {
    final String productId;
    final String payload;

    GooglePayTask(String productIdString, String payloadString) {
        productId = productIdString;
        payload = payloadString;
    }

    @Override
    public void run() {
        GoogleBillingMgr.getInstance().googlePlayPayForProduct(productId, payload);
    }
}
