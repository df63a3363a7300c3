/*
 * Runnable that tells the SchemeMgr singleton to clear its scheme event.
 */
package com.valtarix.foreign.jyoutexas;

final class ClearSchemeEventTask implements Runnable {
    @Override
    public void run() {
        SchemeMgr.getInstance().clearSchemeEvent();
    }
}
