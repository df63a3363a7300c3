/*
 * Runnable that asks FirebaseMng to request a notification token when run.
 */
package com.valtarix.foreign.jyoutexas;

final class FirebaseRequestTokenTask implements Runnable {
    @Override
    public void run() {
        FirebaseMng.getInstance().requestNotificationToken();
    }
}
