/*
 * Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here): hands the answer of a Facebook screen to
 * the callback registered for its request code: RESULT_OK to onSuccess, RESULT_CANCELED to onCancel, any
 * other result to onError. Other request codes are ignored.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class CallbackManager {
    private final Map<Integer, Registered<?>> mCallbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private static class Registered<RESULT> {
        final FacebookCallback<RESULT> mCallback;
        final Function<Intent, RESULT> mSuccess;

        Registered(FacebookCallback<RESULT> callback, Function<Intent, RESULT> success) {
            mCallback = callback;
            mSuccess = success;
        }

        void answer(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                mCallback.onSuccess(mSuccess.apply(data));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                mCallback.onCancel();
            } else {
                mCallback.onError(new FacebookException("result code " + resultCode));
            }
        }
    }

    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> success) {
        mCallbacks.put(requestCode, new Registered<>(callback, success));
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Registered<?> registered = mCallbacks.get(requestCode);
        if (registered == null) {
            return false;
        }
        registered.answer(resultCode, data);
        return true;
    }
}
