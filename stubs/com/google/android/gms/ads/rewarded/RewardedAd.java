/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a load always succeeds; show plays the ad
 * to its end: shown, reward earned, dismissed, answered on the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback mCallback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Log.i("RewardedAd", "load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        Log.i("RewardedAd", "show");
        new Handler(Looper.getMainLooper()).post(() -> {
            mCallback.onAdShowedFullScreenContent();
            listener.onUserEarnedReward(new RewardItem());
            mCallback.onAdDismissedFullScreenContent();
        });
    }
}
