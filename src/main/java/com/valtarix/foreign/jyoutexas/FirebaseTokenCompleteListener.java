/*
 * Handles completion of an asynchronous notification-token request by storing the returned token
 * on the shared manager and passing it to native code; a failed request is only logged.
 */
package com.valtarix.foreign.jyoutexas;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FirebaseTokenCompleteListener implements OnCompleteListener<String> {
    final FirebaseMng manager;

    FirebaseTokenCompleteListener(FirebaseMng manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            Log.e("hgktexas", "requestNotificationToken failed", task.getException());
            return;
        }

        // The field is set first, so it already holds the new token when native code is notified.
        manager.mNewToken = task.getResult();
        manager.jniNativeOnUpdateNotificationToken(manager.mNewToken);
    }
}
