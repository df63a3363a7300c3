package com.valtarix.foreign.jyoutexas;

/**
 * When run, hands the finish result code, error code and message for an ad of adType to native
 * code.
 */
class AdmobAdsFinishTask implements Runnable {
    final AdmobAdsMgr ads;
    final int adType;
    final int resultCode;
    final int errorCode;
    final String message;

    AdmobAdsFinishTask(AdmobAdsMgr object, int type,
                       int resultCode, int errorCode, String message) {
        ads = object;
        adType = type;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnAdmobAdsFinish(adType, resultCode, errorCode, message);
    }
}
