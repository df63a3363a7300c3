package org.cocos2dx.lua;

import com.valtarix.foreign.jyoutexas.FirebaseMng;

/**
 * Hands a new registration token from the messaging service to FirebaseMng, which caches it and tells
 * native code once the game has asked for it.
 */
class TokenRunnable implements Runnable {
    final MyFirebaseMessagingService service;
    final String token;

    TokenRunnable(MyFirebaseMessagingService theService, String theToken) {
        service = theService;
        token = theToken;
    }

    @Override
    public void run() {
        FirebaseMng.getInstance().jniNativeOnUpdateNotificationToken(token);
    }
}
