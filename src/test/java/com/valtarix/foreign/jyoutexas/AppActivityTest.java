/*
 * Checks that launching AppActivity initializes every manager while the splash still covers the
 * game view, and that pause, resume and destroy reach the managers. TalkingData's counters are
 * compared as increments, because launching has already resumed the activity once.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startInitializesEveryManagerUnderTheSplashAndHandsOnTheLifecycle() {
        assertSame(activity, AppActivity.getInstance());
        // Exactly one child over the game view: the splash, not yet hidden.
        assertEquals("the splash", 1, splashes());

        assertSame(activity, AdmobAdsMgr.getInstance().mActivity);
        assertTrue(AdmobAdsMgr.getInstance().mIsAdsInitialized);
        assertTrue(GoogleBillingMgr.getInstance().mIsInitialized);
        assertTrue(FirebaseMng.getInstance().mFirebaseAnalytics.collectionEnabled);
        assertSame(activity, FacebookMng.getInstance().mActivity);
        assertSame(activity, ThirdLoginMgr.getInstance().mActivity);
        assertTrue(ShareMng.getInstance().mShareDialog != null);
        assertEquals(TalkingDataMgr.TD_APP_ID, TalkingDataGA.appId);
        assertEquals(TDGAProfile.ProfileType.ANONYMOUS, TDGAProfile.current.type);

        int pauses = TalkingDataGA.pauses;
        controller.pause();
        assertTrue(AdmobAdsMgr.getInstance().mIsInBackground);
        assertEquals(pauses + 1, TalkingDataGA.pauses);
        int resumes = TalkingDataGA.resumes;
        controller.resume();
        assertFalse(AdmobAdsMgr.getInstance().mIsInBackground);
        assertEquals(resumes + 1, TalkingDataGA.resumes);

        // Destroy must turn off Firebase analytics collection and messaging auto-init.
        controller.pause().stop().destroy();
        assertFalse(FirebaseMng.getInstance().mFirebaseAnalytics.collectionEnabled);
        assertFalse(FirebaseMessaging.getInstance().autoInitEnabled);
    }
}
