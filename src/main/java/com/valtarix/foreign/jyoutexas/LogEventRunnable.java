/*
 * Holds an event name and a parameter string. When run, it logs the same event to Firebase first
 * and then to TalkingData, through their manager singletons.
 */
package com.valtarix.foreign.jyoutexas;

class LogEventRunnable implements Runnable {
    final String eventName;
    final String eventParams;

    LogEventRunnable(String eventName, String eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    public void run() {
        FirebaseMng.getInstance().firebaseLogEvent(this.eventName, this.eventParams);
        TalkingDataMgr.getInstance().talkingDataLogEvent(this.eventName, this.eventParams);
    }
}
