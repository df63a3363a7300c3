package com.valtarix.foreign.jyoutexas;

class AdmobAdsFinishRunnable implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;
    final int resultCode;
    final String message;
    final int subCode;

    /**
     * Argument order is resultCode, subCode, message. This matches the native call, not the order
     * the fields are declared.
     */
    AdmobAdsFinishRunnable(AdmobAdsMgr ads, int adType, int resultCode, int subCode, String message) {
        this.ads = ads;
        this.adType = adType;
        this.resultCode = resultCode;
        this.subCode = subCode;
        this.message = message;
    }

    public void run() {
        AndroidAgent.nativeOnAdmobAdsFinish(this.adType, this.resultCode, this.subCode, this.message);
    }
}
