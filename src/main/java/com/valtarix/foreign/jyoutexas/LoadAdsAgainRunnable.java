/*
 * Holds an ad type and, when run, asks AdmobAdsMgr to load that type again. Only the video and
 * interstitial types are passed on.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

class LoadAdsAgainRunnable implements Runnable {
    final int baseAdType;

    LoadAdsAgainRunnable(int baseAdType) {
        this.baseAdType = baseAdType;
    }

    public void run() {
        // Any other type is logged and dropped, so AdmobAdsMgr never gets it from here.
        if (this.baseAdType != AdmobAdsMgr.AD_ADMOB_VIDEO && this.baseAdType != AdmobAdsMgr.AD_ADMOB_INTERSTITIAL) {
            Log.i("hgktexas", "loadAdsAgain unknown baseAdType " + this.baseAdType);
        } else {
            AdmobAdsMgr.getInstance().loadAdsAgain(this.baseAdType);
        }

    }
}
