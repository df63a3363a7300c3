/*
 * Runnable that asks GoogleBillingMgr to request the Google Play product with the stored id.
 */
package com.valtarix.foreign.jyoutexas;

final class GoogleRequestProductTask implements Runnable {
    final String productId;

    GoogleRequestProductTask(String productId) { this.productId = productId; }

    @Override
    public void run() { GoogleBillingMgr.getInstance().googlePlayRequestProduct(productId); }
}
