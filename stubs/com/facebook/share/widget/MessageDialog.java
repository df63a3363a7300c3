/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): the Messenger share dialog, under a
 * request code of its own.
 */
package com.facebook.share.widget;

import android.app.Activity;

public class MessageDialog extends ShareDialog {
    public static final int REQUEST_CODE = 50103;

    public MessageDialog(Activity activity) {
        super(activity, REQUEST_CODE);
    }
}
