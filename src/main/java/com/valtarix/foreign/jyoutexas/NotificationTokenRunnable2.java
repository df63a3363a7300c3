package com.valtarix.foreign.jyoutexas;

class NotificationTokenRunnable2 implements Runnable {
    NotificationTokenRunnable2() {
    }

    /**
     * Carries no state. Each run asks FirebaseMng for a notification token.
     */
    public void run() {
        FirebaseMng.getInstance().requestNotificationToken();
    }
}
