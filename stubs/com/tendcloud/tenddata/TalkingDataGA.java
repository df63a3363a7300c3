/*
 * Stand-in for the TalkingData game analytics SDK (no registry serves it): keeps and logs what it is told,
 * the app and channel ids, the resumes and pauses and the events with their params. The device id of this
 * install is made once and kept in the app's preferences.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static String appId = null;
    public static String channelId = null;
    public static int resumes = 0;
    public static int pauses = 0;
    public static final Map<String, Map<String, Object>> events = new LinkedHashMap<>();

    public static void init(Context context, String theAppId, String theChannelId) {
        Log.i("TalkingDataGA", "init " + theAppId + " " + theChannelId);
        appId = theAppId;
        channelId = theChannelId;
    }

    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tdga", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static void onResume(Activity activity) {
        Log.i("TalkingDataGA", "onResume");
        resumes++;
    }

    public static void onPause(Activity activity) {
        Log.i("TalkingDataGA", "onPause");
        pauses++;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        Log.i("TalkingDataGA", "onEvent " + eventId + " " + eventData);
        events.put(eventId, eventData);
    }
}
