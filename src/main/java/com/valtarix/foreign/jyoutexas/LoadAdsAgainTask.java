/*
 * Runnable that reloads ads of one base type through AdmobAdsMgr; only the video and interstitial
 * types are accepted.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

final class LoadAdsAgainTask implements Runnable {
    final int baseAdType;

    LoadAdsAgainTask(int type) {
        baseAdType = type;
    }

    @Override
    public void run() {
        if (baseAdType == AdmobAdsMgr.AD_ADMOB_VIDEO || baseAdType == AdmobAdsMgr.AD_ADMOB_INTERSTITIAL) {
            AdmobAdsMgr.getInstance().loadAdsAgain(baseAdType);
        } else {
            // Any other type is logged and otherwise ignored, so no reload is requested.
            Log.i("hgktexas", "loadAdsAgain unknown baseAdType " + baseAdType);
        }
    }
}
