/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): login starts the Facebook login screen,
 * a device program that is not here, for a result under REQUEST_CODE. Its OK answer carries the extras
 * "userId" and "accessToken".
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 50101;
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";

    private static final LoginManager sInstance = new LoginManager();

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback,
                data -> new LoginResult(new AccessToken(data.getStringExtra("userId"), data.getStringExtra("accessToken"))));
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "logInWithReadPermissions " + permissions);
        activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
    }
}
