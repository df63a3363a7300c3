/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): keeps and logs the app events it is told.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppEventsLogger {
    public final Map<String, Bundle> events = new LinkedHashMap<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", "logEvent " + eventName + " " + parameters);
        events.put(eventName, parameters);
    }
}
