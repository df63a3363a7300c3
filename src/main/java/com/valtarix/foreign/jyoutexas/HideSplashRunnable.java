/*
 * When run, tells the AppActivity singleton to hide its splash screen.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

class HideSplashRunnable implements Runnable {
    HideSplashRunnable() {
    }

    public void run() {
        AppActivity.getInstance().hideSplash();
    }
}
