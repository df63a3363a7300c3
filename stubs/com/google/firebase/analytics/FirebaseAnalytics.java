/*
 * Stand-in for Firebase Analytics (not served here): keeps and logs what it is told, the events with their
 * params, the user id and the user properties.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAnalytics {
    public final Map<String, Bundle> events = new LinkedHashMap<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public String userId = null;
    public boolean collectionEnabled = false;

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseAnalytics", "setAnalyticsCollectionEnabled " + enabled);
        collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
        events.put(name, params);
    }

    public void setUserId(String id) {
        Log.i("FirebaseAnalytics", "setUserId " + id);
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        Log.i("FirebaseAnalytics", "setUserProperty " + name + "=" + value);
        userProperties.put(name, value);
    }
}
