/*
 * Holds a scheme event string and passes it to AndroidAgent.nativeOnSchemeEvent on whichever
 * thread executes this runnable.
 */
package com.valtarix.foreign.jyoutexas;

class SchemeEventRunnable implements Runnable {
    final SchemeMgr schemeMgr;
    final String schemeEvent;

    SchemeEventRunnable(SchemeMgr mgr, String event) {
        schemeMgr = mgr;
        schemeEvent = event;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnSchemeEvent(schemeEvent);
    }
}
