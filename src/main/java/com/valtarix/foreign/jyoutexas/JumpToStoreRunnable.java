package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

/**
 * Opens the app's own store page the way jumpToPrivacyBroswer opens a URL.
 */
class JumpToStoreRunnable implements Runnable {
    public void run() {
        AndroidAgent.jumpToPrivacyBroswer("market://details?id=" + AppActivity.getInstance().getPackageName());
    }
}
