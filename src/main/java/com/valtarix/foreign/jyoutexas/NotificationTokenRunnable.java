/*
 * Reads firebaseMng.mNewToken when run, not when built, so the engine gets the token current at
 * that moment.
 */
package com.valtarix.foreign.jyoutexas;

class NotificationTokenRunnable implements Runnable{
    final FirebaseMng firebaseMng;

    NotificationTokenRunnable(FirebaseMng theFirebaseMng){
        firebaseMng=theFirebaseMng;
    }
    @Override
    public void run() {
        AndroidAgent.nativeOnUpdateNotificationToken(firebaseMng.mNewToken);
    }

}
