/*
 * Wraps Firebase Analytics, Crashlytics and Cloud Messaging behind a lazily created singleton for
 * the game's script layer. Initialize must run first: it checks Google Play services and, only if
 * they are available, creates the Firebase objects and sets the availability flag that every other
 * public method checks before doing anything. Analytics calls take flat string input and turn it
 * into Firebase calls. Notification tokens are fetched asynchronously, cached in mNewToken and,
 * once requested, forwarded to AndroidAgent on the engine's GL thread.
 */
package com.valtarix.foreign.jyoutexas;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;

public class FirebaseMng {
    public static FirebaseMng instance = null;
    FirebaseAnalytics mFirebaseAnalytics;
    FirebaseCrashlytics mFirebaseCrashlytics;
    FirebaseMessaging mFirebaseMessaging;
    /**
     * Set only by Initialize when Play services report SUCCESS; while false, the public methods
     * log and return early (the token getters return ""), and onDestroy skips its cleanup.
     */
    boolean  mGooglePlayServiceAvailable = false;
    /**
     * Becomes true on the first requestNotificationToken call and is never reset in this class;
     * while false, incoming tokens are only cached.
     */
    boolean  mLuaGetToken = false;
    /**
     * Latest token received; the empty string means none has arrived yet.
     */
    String   mNewToken = "";

    boolean mIsGetGoogleAdidFinish = false;
    boolean mLuaGetGoogleAdid = false;
    String  mGoogleAdid = "";

    AppActivity mActivity = null;

    /**
     * Creates the shared instance on first use; synchronized so concurrent first calls cannot
     * create two.
     */
    public static synchronized FirebaseMng getInstance() {
        try {
            if (instance == null)
                instance = new FirebaseMng();
        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;
    }

    public FirebaseMng() {

    }

    public void Initialize(AppActivity act){
        mActivity = act;

        // check play service available
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Cocos2dxActivity.getContext());
        // If the first check fails, ask Play services to resolve the problem through the activity
        // and check once more; only a SUCCESS on this second check lets initialization continue.
        if (resultCode != ConnectionResult.SUCCESS){
            // try fix play service status
            GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(AppActivity.getInstance());
            resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Cocos2dxActivity.getContext());
        }

        if (resultCode != ConnectionResult.SUCCESS){
            Log.e("hgktexas", "google play service not available");
            // Returning here leaves every Firebase field null and the flag false, so later calls
            // stop at their flag check instead of touching null objects.
            return;
        }

        // success
        mGooglePlayServiceAvailable = true;

        // init firebase
        mFirebaseCrashlytics = FirebaseCrashlytics.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(Cocos2dxActivity.getContext());
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseMessaging = FirebaseMessaging.getInstance();
        // Auto-init lets the messaging library create a registration token on its own; onDestroy
        // turns both this and analytics collection off again.
        mFirebaseMessaging.setAutoInitEnabled(true);
    }

    // firebase event, params given as "key=value,key=value"
    public void firebaseLogEvent(String eventName, String paraMapStr){
        if (!mGooglePlayServiceAvailable){
            Log.e("hgktexas", "firebaseLogEvent service is not available");
            return;
        }

        // Spaces are stripped from keys and values alike, then pairs are split on commas and on
        // "=". Example: "level = 3, mode=fast,bad,a=b=c" becomes "level=3,mode=fast,bad,a=b=c";
        // level and mode go into the Bundle as strings, while "bad" (one piece) and "a=b=c" (three
        // pieces) are skipped. An empty string yields one empty entry that is skipped, so the
        // event is logged with no params. paraMapStr must not be null.
        String strParaMap = paraMapStr.replaceAll(" ", "");

        Log.i("hgktexas", "paraMapStr is " + paraMapStr);
        if (mFirebaseAnalytics == null){
            return;
        }
        Bundle params = new Bundle();
        String[] eventParaList = strParaMap.split(",");
        for (int idx = 0; idx < eventParaList.length; ++idx){
            String[] sub = eventParaList[idx].split("=");
            if (sub.length != 2)
                continue;

            params.putString(sub[0], sub[1]);
        }
        mFirebaseAnalytics.logEvent(eventName, params);
    }

    // set user property, "userid" sets the user id
    public void firebaseSetUserProperty(String key, String value){
        if (!mGooglePlayServiceAvailable){
            Log.e("hgktexas", "firebaseSetUserProperty service is not available");
            return;
        }
        Log.i("hgktexas", "user key is " + key + " value " + value);
        if (mFirebaseAnalytics == null){
            return;
        }
        // The key "userid" is routed to setUserId instead of being stored as a user property with
        // that name.
        if ("userid".equals(key)){
            mFirebaseAnalytics.setUserId(value);
        } else {
            mFirebaseAnalytics.setUserProperty(key, value);
        }
    }

    public String getNotificationToken(){
        if (!mGooglePlayServiceAvailable) {
            Log.e("hgktexas", "getNotificationToken service is not available");
            return "";
        }

        Log.i("hgktexas", "getNotificationToken");
        String tokenStr = "";
        // Only returns the cached value and never fetches, so it is "" until a token has come in
        // through jniNativeOnUpdateNotificationToken.
        if (mNewToken != null && !mNewToken.equals(""))
            tokenStr = mNewToken;
        return tokenStr;
    }

    /**
     * Always caches the token; it is pushed to AndroidAgent only after requestNotificationToken
     * has set mLuaGetToken, so a token arriving earlier is kept but can only be read through
     * getNotificationToken.
     */
    public void jniNativeOnUpdateNotificationToken(String token) {
        Log.i("hgktexas", "jniNativeOnUpdateNotificationToken");
        mNewToken = token;

        if (mLuaGetToken) {
            // Posted with runOnGLThread so the native callback runs on the engine's GL thread
            // rather than on the thread delivering the token.
            AppActivity.getInstance().runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    AndroidAgent.nativeOnUpdateNotificationToken(token);
                }
            });
        }
    }

    public void onDestroy() {
        if (!mGooglePlayServiceAvailable){
            return;
        }
        // Reaching this line means Initialize got past its availability check and created both
        // Firebase objects.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
        mFirebaseMessaging.setAutoInitEnabled(false);
    }

    public String requestNotificationToken() {
        if (!mGooglePlayServiceAvailable){
            Log.e("hgktexas", "requestNotificationToken service is not available");
            return "";
        }

        Log.i("hgktexas", "requestNotificationToken");
        // Set before the fetch so the completion callback forwards the token to the native side.
        mLuaGetToken = true;
        // The token arrives asynchronously in this listener; a failed fetch is only logged and
        // sends no callback.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("hgktexas", "Fetching FCM registration token failed " + task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    jniNativeOnUpdateNotificationToken(task.getResult());
                }
            });
        // The return value is always ""; callers must wait for the native token callback.
        return "";
    }
}
