/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): show starts the Facebook share screen, a
 * device program that is not here, for a result under this dialog's request code, and keeps what it shows.
 * A successful share hands on the extras of the answer.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class ShareDialog {
    public static final int REQUEST_CODE = 50102;
    public static final String ACTION_SHARE = "com.facebook.SHARE";

    private final Activity mActivity;
    private final int mRequestCode;
    public Object shownContent = null;

    public ShareDialog(Activity activity) {
        this(activity, REQUEST_CODE);
    }

    protected ShareDialog(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Bundle> callback) {
        callbackManager.registerCallback(mRequestCode, callback, data -> data == null ? new Bundle() : data.getExtras());
    }

    public void show(Object content) {
        Log.i("ShareDialog", "show " + content);
        shownContent = content;
        mActivity.startActivityForResult(new Intent(ACTION_SHARE), mRequestCode);
    }
}
