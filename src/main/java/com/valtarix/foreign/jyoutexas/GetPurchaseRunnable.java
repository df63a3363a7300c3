/*
 * When run, calls googlePlayGetPurchase on the GoogleBillingMgr singleton, passing no arguments.
 */
package com.valtarix.foreign.jyoutexas;

class GetPurchaseRunnable implements Runnable {
    GetPurchaseRunnable() {
    }

    public void run() {
        GoogleBillingMgr.getInstance().googlePlayGetPurchase();
    }
}
