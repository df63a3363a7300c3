/*
 * Runnable that asks GoogleBillingMgr to query Google Play purchases when run.
 */
package com.valtarix.foreign.jyoutexas;

final class GooglePurchaseQueryTask implements Runnable {
    @Override
    public void run() { GoogleBillingMgr.getInstance().googlePlayGetPurchase(); }
}
