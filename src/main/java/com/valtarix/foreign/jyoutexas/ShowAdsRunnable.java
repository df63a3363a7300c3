/*
 * Holds an ad type and a position and, when run, asks AdmobAdsMgr to show that ad at that
 * position.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

class ShowAdsRunnable implements Runnable {
    final int baseAdType;
    final int position;

    ShowAdsRunnable(int baseAdType, int position) {
        this.baseAdType = baseAdType;
        this.position = position;
    }

    public void run() {
        // Only the video and interstitial types pass; any other value is logged and nothing is
        // shown.
        if (this.baseAdType != AdmobAdsMgr.AD_ADMOB_VIDEO && this.baseAdType != AdmobAdsMgr.AD_ADMOB_INTERSTITIAL) {
            Log.i("hgktexas", "showAds unknown baseAdType " + this.baseAdType);
        } else {
            AdmobAdsMgr.getInstance().showAds(this.baseAdType, this.position);
        }

    }
}
