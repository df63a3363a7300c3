/*
 * Runnable that hides the splash screen, then marks the UI initialized in SchemeMgr and then in
 * AdmobAdsMgr.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

final class InitUiTask implements Runnable {
    @Override
    public void run() {
        AppActivity.getInstance().hideSplash();
        SchemeMgr.getInstance().setUiInitialized();
        AdmobAdsMgr.getInstance().setUiInitialized();
    }
}
