/*
 * Handles the ad SDK's initialization-complete callback by marking the given AdmobAdsMgr as
 * initialized. It starts loading rewarded and interstitial ads only when the app is in the
 * foreground and its UI is ready.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdmobInitCompleteListener implements OnInitializationCompleteListener {
    final AdmobAdsMgr ads;

    AdmobInitCompleteListener(AdmobAdsMgr ads) { this.ads = ads; }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("hgktexas", "AdmobAdsMgr initialized");

        ads.mIsAdsInitialized = true;
        // Both conditions must hold; otherwise this callback only sets the flag and requests no
        // ads.
        if (!ads.mIsInBackground && ads.mIsUiInitialized) {
            // 立即开始请求广告
            ads.loadRewardedAds();
            ads.loadInterstitialAds();
        }
    }
}
