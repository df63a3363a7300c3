/*
 * Captures a screenshot share: platform and scene codes, the screenshot file, its width and
 * height, and an array of extra strings. When run, it forwards them in the same order to
 * ShareMng.shareWithSnapshot.
 */
package com.valtarix.foreign.jyoutexas;

class ShareSnapshotRunnable2 implements Runnable {
    final int platform;
    final int scene;
    final String screenshotFile;
    final int width;
    final int height;
    final String[] extraDataStrs;

    ShareSnapshotRunnable2(int platform, int scene, String screenshotFile, int width, int height, String[] extraDataStrs) {
        this.platform = platform;
        this.scene = scene;
        this.screenshotFile = screenshotFile;
        this.width = width;
        this.height = height;
        // Only the array reference is stored, so changes the caller makes to the array before run
        // are seen by the share.
        this.extraDataStrs = extraDataStrs;
    }

    public void run() {
        ShareMng.getInstance().shareWithSnapshot(this.platform, this.scene, this.screenshotFile, this.width, this.height, this.extraDataStrs);
    }
}
