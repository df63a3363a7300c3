/*
 * Runnable that, when run, tells native code that ads of the stored type are ready.
 */
package com.valtarix.foreign.jyoutexas;

class AdmobAdsReadyTask implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;

    AdmobAdsReadyTask(AdmobAdsMgr ads, int type) {
        this.ads = ads;
        adType = type;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnAdmobAdsReady(adType);
    }
}
