/*
 * Runnable that passes one APK version string to AppActivity and then to ShareMng, so both receive
 * the same value.
 */
package com.valtarix.foreign.jyoutexas;

import org.cocos2dx.lua.AppActivity;

final class SetApkVersionTask implements Runnable {
    final String apkVersion;

    SetApkVersionTask(String version) {
        apkVersion = version;
    }

    @Override
    public void run() {
        AppActivity.getInstance().setApkVersion(apkVersion);
        ShareMng.getInstance().setApkVersion(apkVersion);
    }
}
