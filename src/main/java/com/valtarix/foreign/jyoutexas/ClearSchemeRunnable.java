/*
 * When run, asks the SchemeMgr singleton to clear its scheme event.
 */
package com.valtarix.foreign.jyoutexas;

class ClearSchemeRunnable implements Runnable {
    ClearSchemeRunnable() {
    }

    public void run() {
        SchemeMgr.getInstance().clearSchemeEvent();
    }
}
