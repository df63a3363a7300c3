/*
 * Drives AdmobAdsMgr through AndroidAgent and checks the native callbacks that each load and show
 * produce. Type 1 is the rewarded video and type 11 the interstitial. A show claims the request
 * key, and a finished, failed or closed show frees it.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class AdsTest extends AppTestBase {

    /**
     * Wraps the expected callbacks in a list so they compare element by element with
     * NativeCallbacks.calls.
     */
    private static List<String> calls(String... calls) {
        return Arrays.asList(calls);
    }

    @Test
    public void uiReadyHidesTheSplashAndLoadsBothAds() {
        AndroidAgent.setUiInitialized();
        idle();
        assertEquals(0, splashes());
        // The rewarded type's ready is expected before the interstitial's.
        assertEquals(calls("nativeOnAdmobAdsReady(1)", "nativeOnAdmobAdsReady(11)"), NativeCallbacks.calls);
    }

    @Test
    public void hideSplashOnlyHidesTheSplash() {
        AndroidAgent.hideSplash();
        idle();
        assertEquals(0, splashes());
        // hideSplash must not mark the UI ready, since setting it ready is what starts loading.
        assertFalse(AdmobAdsMgr.getInstance().mIsUiInitialized);
        assertTrue(NativeCallbacks.calls.isEmpty());
    }

    @Test
    public void rewardedVideoWatchedToTheEndSucceedsAndLoadsTheNext() {
        AndroidAgent.loadAdsAgain(1);
        idle();
        AndroidAgent.showAds(1, 7);
        idle();
        // A finished show reports result 0 and loads the next ad of its type at once, hence the
        // second ready.
        assertEquals(calls("nativeOnAdmobAdsReady(1)", "nativeOnAdmobAdsFinish(1, 7, 0, succ)", "nativeOnAdmobAdsReady(1)"),
                NativeCallbacks.calls);
    }

    @Test
    public void interstitialIsLoadedShownAndLoadedAgain() {
        AndroidAgent.loadAdsAgain(11);
        idle();
        assertEquals("nativeOnAdmobAdsReady(11)", last());
        AndroidAgent.showAds(11, 3);
        idle();
        assertEquals(calls("nativeOnAdmobAdsReady(11)", "nativeOnAdmobAdsFinish(11, 3, 0, succ)", "nativeOnAdmobAdsReady(11)"),
                NativeCallbacks.calls);
    }

    @Test
    public void showingBeforeAnAdHasLoadedFailsAndFreesTheRequest() {
        AndroidAgent.showAds(1, 4);
        // If the failed show of type 1 kept the request, the show of type 11 would be refused as
        // playing instead of reporting not loaded.
        AndroidAgent.showAds(11, 5);
        idle();
        assertEquals(calls("nativeOnAdmobAdsFinish(1, 4, -1, not loaded)", "nativeOnAdmobAdsFinish(11, 5, -1, not loaded)"),
                NativeCallbacks.calls);
    }

    @Test
    public void closeAdFreesTheRequestThatShowAdsClaimed() {
        AndroidAgent.loadAdsAgain(1);
        idle();
        AndroidAgent.showAds(1, 5);
        AndroidAgent.showAds(11, 6);
        AndroidAgent.closeAd(11);
        // Closing the interstitial leaves the rewarded request's key 5 claimed; only closeAd(1)
        // frees it.
        assertEquals(5, AdmobAdsMgr.getInstance().mAdKey);
        AndroidAgent.closeAd(1);
        AndroidAgent.showAds(11, 6);
        idle();
        // Index 0 is the ready from loading. The first show of 11 was refused while key 5 was
        // held. The second got past the claim and failed only because no interstitial was loaded.
        assertEquals("nativeOnAdmobAdsFinish(11, 6, -999, ads is playing)", NativeCallbacks.calls.get(1));
        assertEquals("nativeOnAdmobAdsFinish(11, 6, -1, not loaded)", NativeCallbacks.calls.get(2));
    }

    @Test
    public void nothingLoadsOrShowsBeforeInitializationOrWhilePaused() {
        // Clearing the flag makes the manager act as if the ads SDK had not finished initializing.
        AdmobAdsMgr.getInstance().mIsAdsInitialized = false;
        AndroidAgent.loadAdsAgain(1);
        AndroidAgent.showAds(1, 2);
        idle();
        AdmobAdsMgr.getInstance().mIsAdsInitialized = true;
        // While paused, not even setUiInitialized may load, and no show may claim a type.
        controller.pause();
        AndroidAgent.loadAdsAgain(11);
        AndroidAgent.showAds(11, 2);
        AndroidAgent.setUiInitialized();
        idle();
        assertTrue(NativeCallbacks.calls.isEmpty());
        // mAdType 0 means no show claimed a type.
        assertEquals(0, AdmobAdsMgr.getInstance().mAdType);
    }

    @Test
    public void unknownTypeReachesNeitherLoadNorShow() {
        // Type 5 matches neither 1 nor 11.
        AndroidAgent.loadAdsAgain(5);
        AndroidAgent.showAds(5, 1);
        idle();
        assertTrue(NativeCallbacks.calls.isEmpty());
        assertEquals(0, AdmobAdsMgr.getInstance().mAdType);
    }
}
