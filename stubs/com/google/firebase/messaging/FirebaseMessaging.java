/*
 * Stand-in for Firebase Cloud Messaging (not served here): the registration token of this install is made
 * once and kept.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging sInstance = new FirebaseMessaging();
    private static String sToken = null;

    public boolean autoInitEnabled = false;

    public static FirebaseMessaging getInstance() {
        return sInstance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        Log.i("FirebaseMessaging", "setAutoInitEnabled " + enabled);
        autoInitEnabled = enabled;
    }

    public Task<String> getToken() {
        if (sToken == null) {
            sToken = UUID.randomUUID().toString();
            Log.i("FirebaseMessaging", "new token " + sToken);
        }
        return Task.forResult(sToken);
    }
}
