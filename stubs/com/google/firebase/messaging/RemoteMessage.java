/*
 * Stand-in for Firebase Cloud Messaging (not served here): a message made from a Bundle. "from" is the
 * sender, "notification.title" and "notification.body" make the notification part, every other key is data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String mFrom;
    private final Notification mNotification;
    private final Map<String, String> mData = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        mFrom = bundle.getString("from");
        String title = bundle.getString("notification.title");
        String body = bundle.getString("notification.body");
        mNotification = (title == null && body == null) ? null : new Notification(title, body);
        for (String key : bundle.keySet()) {
            if (!key.equals("from") && !key.startsWith("notification.")) {
                mData.put(key, bundle.getString(key));
            }
        }
    }

    public String getFrom() {
        return mFrom;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
