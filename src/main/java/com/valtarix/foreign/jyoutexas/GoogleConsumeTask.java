/*
 * Runnable that asks GoogleBillingMgr to consume the purchase identified by the stored purchase
 * token.
 */
package com.valtarix.foreign.jyoutexas;

final class GoogleConsumeTask implements Runnable {
    final String purchaseToken;

    GoogleConsumeTask(String purchaseToken) { this.purchaseToken = purchaseToken; }

    @Override
    public void run() { GoogleBillingMgr.getInstance().googlePlayConsumePurchase(purchaseToken); }
}
