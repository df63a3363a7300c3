/*
 * Holds a Google Play purchase token and, when run, passes it to the GoogleBillingMgr singleton to
 * consume that purchase.
 */
package com.valtarix.foreign.jyoutexas;

class ConsumePurchaseRunnable implements Runnable {
    final String purchaseToken;

    ConsumePurchaseRunnable(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void run() {
        GoogleBillingMgr.getInstance().googlePlayConsumePurchase(this.purchaseToken);
    }
}
