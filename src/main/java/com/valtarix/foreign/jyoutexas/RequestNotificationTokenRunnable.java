/*
 * When run, asks the FirebaseMng singleton to request a notification token.
 */
package com.valtarix.foreign.jyoutexas;

class RequestNotificationTokenRunnable implements Runnable {
    RequestNotificationTokenRunnable() {
    }

    public void run() {
        FirebaseMng.getInstance().requestNotificationToken();
    }
}
