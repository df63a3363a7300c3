package com.valtarix.foreign.jyoutexas;

/**
 * When run, hands the key, result code and message of an ad of adType to native code.
 */
class AdmobAdsFinishTask implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;
    final int adKey;
    final int resultCode;
    final String message;

    AdmobAdsFinishTask(AdmobAdsMgr ads, int type,
                       int adKey, int resultCode, String message) {
        this.ads = ads;
        adType = type;
        this.adKey = adKey;
        this.resultCode = resultCode;
        this.message = message;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnAdmobAdsFinish(adType, adKey, resultCode, message);
    }
}
