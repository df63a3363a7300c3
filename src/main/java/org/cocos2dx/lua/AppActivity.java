/*
 * Runs the game inside Cocos2dxActivity and ties the app's managers to the activity's life.
 * onCreate stores the static instance and lays a full-screen coloured view over the game view. It
 * then initializes each manager in a fixed order and reads the launching intent; hideSplash later
 * removes the covering view. Deep links and tapped notifications, at launch or through
 * onNewIntent, are flattened into one string for SchemeMgr. Pause, resume, destroy, permission
 * answers and activity results go to the managers that need them, with activity results routed by
 * request code.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valtarix.foreign.jyoutexas.AdmobAdsMgr;
import com.valtarix.foreign.jyoutexas.FacebookMng;
import com.valtarix.foreign.jyoutexas.FirebaseMng;
import com.valtarix.foreign.jyoutexas.GoogleBillingMgr;
import com.valtarix.foreign.jyoutexas.ImageAgent;
import com.valtarix.foreign.jyoutexas.SchemeMgr;
import com.valtarix.foreign.jyoutexas.ShareMng;
import com.valtarix.foreign.jyoutexas.TalkingDataMgr;
import com.valtarix.foreign.jyoutexas.ThirdLoginMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. It starts every manager with itself, shows a splash over the game view until the
 * game hides it, and hands the lifecycle, permission answers and activity results to the managers.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set in onCreate and never cleared here, so getInstance returns null only before the first
     * onCreate, and the newest activity after a recreate.
     */
    private static AppActivity instance = null;

    private View mSplash = null;
    private String mApkVersion = "";
    private String mLangStr = "";

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any manager is initialized, so getInstance already returns this activity
        // while they start.
        instance = this;

        mSplash = new View(this);
        mSplash.setBackgroundColor(Color.rgb(16, 80, 48));
        // MATCH_PARENT both ways makes the splash cover the whole frame until hideSplash removes
        // it.
        mFrameLayout.addView(mSplash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        AdmobAdsMgr.getInstance().Initialize(this);
        GoogleBillingMgr.getInstance().Initialize(this);
        FirebaseMng.getInstance().Initialize(this);
        FacebookMng.getInstance().Initialize(this);
        ThirdLoginMgr.getInstance().Initialize(this);
        ImageAgent.getInstance().Initialize(this);
        ShareMng.getInstance().Initialize(mLangStr, mApkVersion);
        TalkingDataMgr.getInstance().Initialize(this);
        SchemeMgr.getInstance().Initialize();

        // The launching intent takes the same path as later ones, so a link or notification that
        // cold-starts the app still reaches SchemeMgr.
        handleSchemeIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent rather than the one that started the
        // activity.
        setIntent(intent);
        handleSchemeIntent(intent);
    }

    /**
     * A deep link gives its data URI; a tapped push notification gives its data as "key=value" pairs
     * joined with ",".
     */
    private void handleSchemeIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String info = "";
        // A data URI wins over extras, so an intent with both is reported only as its URI.
        if (intent.getData() != null) {
            info = intent.getData().toString();
        } else if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
                // Pairs follow the Bundle's key order, with a comma only between them: extras
                // room=7 and seat=2 give "room=7,seat=2" or the reverse.
                info += (info.isEmpty() ? "" : ",") + key + "=" + extras.get(key);
            }
        }
        // An intent with neither data nor extras, or with an empty extras bundle, leaves info
        // empty and sends nothing.
        if (!info.isEmpty()) {
            Log.i("hgktexas", "scheme event " + info);
            SchemeMgr.getInstance().setSchemeEvent(info);
        }
    }

    public void hideSplash() {
        if (mSplash != null) {
            mFrameLayout.removeView(mSplash);
            mSplash = null;
        }
    }

    public void setApkVersion(String version) {
        mApkVersion = version;
    }

    public void setLangStr(String lang) {
        mLangStr = lang;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdmobAdsMgr.getInstance().onResume();
        TalkingDataMgr.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdmobAdsMgr.getInstance().onPause();
        TalkingDataMgr.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseMng.getInstance().onDestroy();
        FacebookMng.getInstance().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImageAgent.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share code is tested first, so if it ever fell inside the ImageAgent range,
        // ImageAgent would lose that code.
        if (requestCode == ShareMng.REQUEST_SHARE) {
            ShareMng.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode >= ImageAgent.PHOTOGRAPH && requestCode <= ImageAgent.PHOTOZOOM) {
            ImageAgent.getInstance().onActivityResult(requestCode, resultCode, data);
        } else {
            // Google and Facebook login, then the Facebook share dialogs.
            ThirdLoginMgr.getInstance().onActivityResult(requestCode, resultCode, data);
            // Both handlers receive every remaining code, and each is left to tell its own
            // requests apart.
            ShareMng.getInstance().mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
