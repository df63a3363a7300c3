/*
 * Runnable that logs one event name and value to Firebase and then to TalkingData through their
 * manager singletons.
 */
package com.valtarix.foreign.jyoutexas;

final class FirebaseTalkingLogEventTask implements Runnable {
    final String eventName;
    final String eventValue;

    FirebaseTalkingLogEventTask(String name, String value) {
        eventName = name;
        eventValue = value;
    }

    @Override
    public void run() {
        FirebaseMng.getInstance().firebaseLogEvent(eventName, eventValue);
        // Receives the same name and value, so both services get one matching event.
        TalkingDataMgr.getInstance().talkingDataLogEvent(eventName, eventValue);
    }
}
