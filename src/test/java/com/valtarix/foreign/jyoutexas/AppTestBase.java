package com.valtarix.foreign.jyoutexas;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Starts AppActivity as the system does, with fresh managers: they are singletons, which outlive a
 * test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        launch(null);
    }

    protected void launch(Intent intent) {
        AdmobAdsMgr.instance = null;
        GoogleBillingMgr.instance = null;
        FirebaseMng.instance = null;
        FacebookMng.instance = null;
        ThirdLoginMgr.instance = null;
        ShareMng.instance = null;
        TalkingDataMgr.instance = null;
        SchemeMgr.instance = null;
        NativeCallbacks.calls.clear();
        // FileProvider caches each authority's roots, which lie in a new folder for every test.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views over the game view: the splash until it is hidden. */
    protected int splashes() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildCount();
    }

    /** The next screen the app started for a result, or null. */
    protected ShadowActivity.IntentForResult nextScreen() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    protected static String last() {
        return NativeCallbacks.last();
    }
}
