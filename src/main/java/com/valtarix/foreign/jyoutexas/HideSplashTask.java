/*
 * Runnable that hides the splash screen of the AppActivity singleton.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

final class HideSplashTask implements Runnable {
    @Override
    public void run() {
        AppActivity.getInstance().hideSplash();
    }
}
