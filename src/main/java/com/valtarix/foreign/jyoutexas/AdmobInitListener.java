package com.valtarix.foreign.jyoutexas;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdmobInitListener implements OnInitializationCompleteListener {
    final AdmobAdsMgr ads;

    AdmobInitListener(AdmobAdsMgr ads) {
        this.ads = ads;
    }

    public void onInitializationComplete(InitializationStatus status) {
        Log.i("hgktexas", "AdmobAdsMgr initialized");

        ads.mIsAdsInitialized = true;

        //if app is not in background and ui is ready, load the first ads automatically.
        if(!ads.mIsInBackground && ads.mIsUiInitialized) {
            ads.loadRewardedAds();
            ads.loadInterstitialAds();
        }
    }
}
