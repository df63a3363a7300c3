/*
 * Stores a scheme event string and, when run, hands it unchanged to SchemeMgr's static native
 * callback nativeOnSchemeEvent.
 */
package com.valtarix.foreign.jyoutexas;

/**
 * Forwards a scheme event to native code.
 */
class SchemeEventTask implements Runnable {
    final String event;
    final SchemeMgr schemeMgr;

    SchemeEventTask(SchemeMgr mgr, String strEvent) {
        schemeMgr = mgr;
        event = strEvent;
    }

    @Override
    public void run() {
        SchemeMgr.nativeOnSchemeEvent(event);
    }
}
