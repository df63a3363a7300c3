/*
 * When run, hides the splash, then marks the UI as initialized in SchemeMgr and then in
 * AdmobAdsMgr.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

class InitUiRunnable implements Runnable {
    InitUiRunnable() {
    }

    public void run() {
        AppActivity.getInstance().hideSplash();
        SchemeMgr.getInstance().setUiInitialized();
        AdmobAdsMgr.getInstance().setUiInitialized();
    }
}
