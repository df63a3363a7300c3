/*
 * Holds an APK version string and, when run, hands the same value first to AppActivity and then to
 * ShareMng.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

class SetApkVersionRunnable implements Runnable {
    final String apkVersion;

    SetApkVersionRunnable(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public void run() {
        AppActivity.getInstance().setApkVersion(this.apkVersion);
        ShareMng.getInstance().setApkVersion(this.apkVersion);
    }
}
