/*
 * Wraps the Google Mobile Ads SDK so the game engine can show rewarded videos and interstitials.
 * The manager keeps at most one preloaded ad of each kind, with a loading flag per kind so only
 * one load is in flight at a time. Load callbacks store the ad and report readiness. showAds hands
 * the stored ad to the SDK with a full-screen callback. That callback reports the outcome with the
 * claimed type and key, drops the spent ad, and starts the next load. Every report to the engine
 * goes through a runnable posted to the GL thread, and loads and shows are skipped while the app
 * is paused.
 */
package com.valtarix.foreign.jyoutexas;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.lua.AppActivity;

/**
 * Singleton ad manager. A nonzero mAdType means an ad is on screen; showAds refuses new requests
 * until a full-screen callback or closeAd resets it to 0.
 */
public class AdmobAdsMgr {

    /**
     * Set by Initialize. Loads use its application context, and show receives the activity itself.
     */
    public AppActivity mActivity=null;
    public Activity mCurrentActivity=null;

    /**
     * Type and key of the request that showAds has claimed, or 0 when idle. The finish callbacks
     * pass both back so the engine can match a result to its request.
     */
    int mAdType=0;
    int mAdKey=0;

    boolean mIsFirstStart=true;

    /**
     * Set by onPause and cleared by onResume. While it is true, loadAdsAgain, setUiInitialized and
     * showAds do nothing.
     */
    boolean mIsInBackground=false;

    /**
     * Until this is true, no load or show is started by loadAdsAgain, setUiInitialized or showAds.
     */
    boolean mIsAdsInitialized=false;
    boolean mIsUiInitialized=false;


    public static AdmobAdsMgr instance = null;

    /**
     * Lazily creates the single instance. It is synchronized so two concurrent first calls cannot
     * build two managers.
     */
    public static synchronized AdmobAdsMgr getInstance(){
        try {
            if(instance == null){
                instance = new AdmobAdsMgr();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return instance;
    }

    //other vars
    public static final int AD_ADMOB_VIDEO=1;
    public static final int AD_ADMOB_INTERSTITIAL = 11;

    //admob interstitial
    private static final String ADMOB_INTERSTITIAL_UNIT_ID="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    /**
     * The preloaded interstitial, or null when none is ready. It is nulled after every show
     * attempt, so a loaded ad is shown at most once.
     */
    private InterstitialAd mAdmobInterstitial=null;
    boolean mIsLoadingInterstitial=false;

	private static final String ADMOB_REWARDED_VIDEO_UNIT_ID="YOUR_ADMOB_REWARDED_VIDEO_UNIT_ID";

    /**
     * The preloaded rewarded video, or null when none is ready. It follows the same show-once rule
     * as the interstitial.
     */
    private RewardedAd mAdmobRewardedVideo=null;

    boolean mIsLoadingVideo=false;
    /**
     * Only UserRewardListener sets this to true. The dismiss callback reads it to choose between
     * result 0 and result -2.
     */
    boolean mIsRewardedVideoFinish=false;

    /**
     * A full-screen ad cannot be closed by the app. What is ended here is the request that showAds
     * claimed for adType, so that later requests are not refused with -999.
     */
    void closeAd(int adType){
        // A mismatched type leaves the claim in place. For example, closeAd(1) while an
        // interstitial (11) is claimed changes nothing.
        if (mAdType == adType)
        {
            mAdType=0;
            mAdKey=0;
        }
    }
    public void Initialize(AppActivity activity){
        mActivity=activity;

        // SDK initialization completes asynchronously, and AdmobInitListener is given this
        // manager.
        MobileAds.initialize(mActivity, new AdmobInitListener(this));

    }

    public void jniNativeOnAdmobAdsFinish(int adType, int adKey, int resultCode, String userInfo){
        Log.i(AndroidAgent.LOG_TAG,"AdmobAdsMgr jniNativeOnAdsFinish");

        // The ints and the string are copied into the runnable now. Callers can therefore reset
        // mAdType and mAdKey right after this call without changing what the GL thread reports.
        AppActivity.getInstance().runOnGLThread(new AdmobAdsFinishRunnable(this, adType, adKey, resultCode, userInfo));
    }

    public void jniNativeOnAdmobAdsReady(int adType){
        Log.i(AndroidAgent.LOG_TAG,"AdmobAdsMgr jniNativeOnAdsReady");

        // Tells the engine, on the GL thread, that an ad of adType can now be shown.
        AppActivity.getInstance().runOnGLThread(new AdmobAdsReadyRunnable(this, adType));
    }

    public void loadAdsAgain(int baseAdType)
    {
        if (!mIsAdsInitialized)
        {
            return;
        }

        if (mIsInBackground)
        {
            return;
        }

        // 1 reloads the rewarded video and 11 reloads the interstitial. Any other value is only
        // logged.
        switch (baseAdType)
        {
            case AD_ADMOB_VIDEO:
                loadRewardedAds();
            break;
            case AD_ADMOB_INTERSTITIAL:
                loadInterstitialAds();
            break;

            default:
                Log.e(AndroidAgent.LOG_TAG,"AdmobAdsMgr loadAdsAgain unknown baseAdType "+baseAdType);
                break;
        }
    }
    public void loadInterstitialAds(){
        Log.i(AndroidAgent.LOG_TAG,"AdmobAdsMgr loadInterStitialAds");

        // Only one interstitial load at a time; both load callbacks clear this flag.
        if (mIsLoadingInterstitial) return;
        mIsLoadingInterstitial=true;

        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(mActivity.getApplicationContext(), ADMOB_INTERSTITIAL_UNIT_ID,
                adRequest, new InterstitialLoadCallback());
    }

    private class InterstitialLoadCallback extends InterstitialAdLoadCallback{

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            Log.i(AndroidAgent.LOG_TAG,"admob interstitial onAdLoaded");
            // Clearing the flag lets the next loadInterstitialAds call through. The stored ad is
            // what showAds will use.
            mIsLoadingInterstitial=false;
            mAdmobInterstitial=interstitialAd;
            jniNativeOnAdmobAdsReady(AD_ADMOB_INTERSTITIAL);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.i(AndroidAgent.LOG_TAG,"admob interstitial onAdLoadFailed, "+loadAdError.getMessage());
            // Nothing retries here. The next load must come from loadAdsAgain or setUiInitialized.
            mIsLoadingInterstitial=false;
            mAdmobInterstitial=null;
        }
    }

    private class InterstitialAdCallback extends FullScreenContentCallback{
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            Log.d(AndroidAgent.LOG_TAG, "admob interstitial Ad was dismissed.");
            // Reports success with the claimed type and key before they are reset to 0. The values
            // are copied by the call, so the reset does not affect the report.
            jniNativeOnAdmobAdsFinish(mAdType, mAdKey, 0, "succ");
            // Don't forget to set the ad reference to null so you
            // don't show the ad a second time.
            mAdType=0;
            mAdKey=0;
            mAdmobInterstitial = null;

            // Preloads the next interstitial. Because the reference was nulled first, showAds
            // answers "not loaded" until the new ad arrives.
            loadInterstitialAds();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when fullscreen content failed to show.
            Log.d(AndroidAgent.LOG_TAG, "admob interstitial Ad failed to show.");
            mAdmobInterstitial = null;
            // -1 tells the engine the show failed. The claim is then released and a fresh load is
            // started, just as on dismissal.
            jniNativeOnAdmobAdsFinish(mAdType, mAdKey, -1, "show failed");
            mAdType=0;
            mAdKey=0;
            loadInterstitialAds();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            Log.d(AndroidAgent.LOG_TAG, "admob interstitial Ad was shown.");
        }
    }


    public void loadRewardedAds()
    {
        Log.i(AndroidAgent.LOG_TAG,"AdmobAdsMgr load rewareded video ad");

        // Same single-in-flight rule as for interstitials. Both rewarded load callbacks clear this
        // flag.
        if (mIsLoadingVideo) return;
        mIsLoadingVideo=true;

        AdRequest adRequest=new AdRequest.Builder().build();
        RewardedAd.load(mActivity.getApplicationContext(), ADMOB_REWARDED_VIDEO_UNIT_ID,
                adRequest, new RewardedLoadCallback());
    }

    private class RewardedLoadCallback extends RewardedAdLoadCallback{

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

            Log.i(AndroidAgent.LOG_TAG,"admob video onAdLoaded");
            mIsLoadingVideo=false;

            mAdmobRewardedVideo=rewardedAd;
            jniNativeOnAdmobAdsReady(AD_ADMOB_VIDEO);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.i(AndroidAgent.LOG_TAG,"admob onAdLoadFailed, "+loadAdError.getMessage());
            mIsLoadingVideo=false;
            mAdmobRewardedVideo=null;

        }
    }

    private class UserRewardListener implements OnUserEarnedRewardListener{
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            Log.d(AndroidAgent.LOG_TAG, "admob The user earned the reward.");
            // Only records the reward. The engine hears about it when the video is dismissed.
            mIsRewardedVideoFinish=true;
        }
    }

    private class RewardedAdCallback extends FullScreenContentCallback{
        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            Log.d(AndroidAgent.LOG_TAG, "admob Ad was dismissed.");
            // Closing after a reward was earned reports 0 "succ". Closing without one reports -2
            // "skip".
            if (mIsRewardedVideoFinish)
            {
                jniNativeOnAdmobAdsFinish(mAdType, mAdKey, 0, "succ");
            }else {
                jniNativeOnAdmobAdsFinish(mAdType, mAdKey, -2, "skip");
            }

            // Resets the reward flag, the claim and the spent ad before preloading the next video.
            mIsRewardedVideoFinish=false;
            mAdType=0;
            mAdKey=0;
            mAdmobRewardedVideo=null;

            loadRewardedAds();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            // Called when ad fails to show.
            Log.d(AndroidAgent.LOG_TAG, "admob Ad failed to show.");
            mAdmobRewardedVideo=null;
            mIsRewardedVideoFinish=false;
            jniNativeOnAdmobAdsFinish(mAdType, mAdKey, -1, "play failed");
            mAdType=0;
            mAdKey=0;
            loadRewardedAds();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Called when ad is shown.
            Log.d(AndroidAgent.LOG_TAG, "admob Ad was shown.");
            // Clears any leftover flag as each video starts, so only a reward earned during this
            // showing counts.
            mIsRewardedVideoFinish=false;

        }
    }

    public void onResume(){
        mIsInBackground=false;
    }
    public void onPause(){
        mIsInBackground=true;
    }

    /**
     * Starts preloading both ad kinds, but only if the SDK is initialized and the app is in the
     * foreground. Otherwise loading waits for a later loadAdsAgain.
     */
    public void setUiInitialized(){
        mIsUiInitialized=true;
        if (!mIsInBackground && mIsAdsInitialized)
        {
            loadRewardedAds();
            loadInterstitialAds();
        }
    }
    public void showAds(int adType,int adKey)
    {
        // Requests that arrive before initialization, or while paused, are dropped without any
        // finish callback, so the engine receives no result for them.
        if (!mIsAdsInitialized)
        {
            return ;
        }

        if (mIsInBackground)
        {
            return ;
        }

        // Another ad holds the claim. The new request is refused with -999 under its own type and
        // key, and the current claim is left untouched.
        if (mAdType != 0)
        {
            jniNativeOnAdmobAdsFinish(adType,adKey,-999,"ads is playing");
            return ;
        }

        // The claim is taken before show, so any request arriving while the ad is up hits the -999
        // branch.
        mAdType=adType;
        mAdKey=adKey;

        switch (adType)
        {
            case AD_ADMOB_VIDEO:
                if(mAdmobRewardedVideo != null){
                    // The callback is attached before show so that dismissal and show-failure
                    // events reach RewardedAdCallback.
                    mAdmobRewardedVideo.setFullScreenContentCallback(new RewardedAdCallback());
                    mAdmobRewardedVideo.show(mActivity,new UserRewardListener());
                }else {
                    // Nothing has loaded: the claim is given back and the request fails at once.
                    closeAd(adType);
                    jniNativeOnAdmobAdsFinish(adType, adKey, -1, "not loaded");
                }
                break;

            case AD_ADMOB_INTERSTITIAL:
            {

                if (mAdmobInterstitial != null){

                    // Attached before show so that dismissal and failure reach
                    // InterstitialAdCallback, which releases the claim.
                    mAdmobInterstitial.setFullScreenContentCallback(new InterstitialAdCallback());
                    mAdmobInterstitial.show(mActivity);
                }else {
                    closeAd(adType);
                    jniNativeOnAdmobAdsFinish(adType, adKey, -1, "not loaded");
                }
            }
                break;

            default:
                Log.e(AndroidAgent.LOG_TAG,"AdmobAdsMgr showVideoAds unknown adType "+adType);
                break;
        }
    }
}
