/*
 * Runnable that shows an ad of one base type at a placement through AdmobAdsMgr; only the video
 * and interstitial types are accepted.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

final class ShowAdsTask implements Runnable {
    final int baseAdType;
    final int placement;

    ShowAdsTask(int type, int placement) {
        baseAdType = type;
        this.placement = placement;
    }

    @Override
    public void run() {
        if (baseAdType == AdmobAdsMgr.AD_ADMOB_VIDEO || baseAdType == AdmobAdsMgr.AD_ADMOB_INTERSTITIAL) {
            AdmobAdsMgr.getInstance().showAds(baseAdType, placement);
        } else {
            // Any other type is only logged, so this task shows no ad and triggers nothing else.
            Log.i("hgktexas", "showAds unknown baseAdType " + baseAdType);
        }
    }
}
