/*
 * Wraps an ad type so that, when run, it reports that type as ready to native code through
 * AndroidAgent.
 */
package com.valtarix.foreign.jyoutexas;

class AdmobAdsReadyRunnable implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;

    AdmobAdsReadyRunnable(AdmobAdsMgr ads, int adType) {
        this.ads = ads;
        this.adType = adType;
    }

    public void run() {
        AndroidAgent.nativeOnAdmobAdsReady(this.adType);
    }
}
