/*
 * Holds an ad type and, when run, asks the AdmobAdsMgr singleton to close that ad.
 */
package com.valtarix.foreign.jyoutexas;

class CloseAdRunnable implements Runnable {
    final int adType;

    CloseAdRunnable(int adType) {
        this.adType = adType;
    }

    public void run() {
        AdmobAdsMgr.getInstance().closeAd(this.adType);
    }
}
