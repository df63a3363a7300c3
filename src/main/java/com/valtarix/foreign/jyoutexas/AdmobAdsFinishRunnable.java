package com.valtarix.foreign.jyoutexas;

class AdmobAdsFinishRunnable implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;
    final int adKey;
    final String message;
    final int resultCode;

    /**
     * Argument order is adKey, resultCode, message. This matches the native call, not the order the
     * fields are declared.
     */
    AdmobAdsFinishRunnable(AdmobAdsMgr ads, int adType, int adKey, int resultCode, String message) {
        this.ads = ads;
        this.adType = adType;
        this.adKey = adKey;
        this.resultCode = resultCode;
        this.message = message;
    }

    public void run() {
        AndroidAgent.nativeOnAdmobAdsFinish(this.adType, this.adKey, this.resultCode, this.message);
    }
}
