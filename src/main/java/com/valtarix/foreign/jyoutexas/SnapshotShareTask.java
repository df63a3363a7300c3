/*
 * Stores screenshot-sharing arguments in final fields and, when run, forwards them to the ShareMng
 * singleton's shareWithSnapshot, with width and height passed as given and not checked.
 */
package com.valtarix.foreign.jyoutexas;

/**
 * Shares a snapshot through ShareMng.
 */
final class SnapshotShareTask implements Runnable {
    final int platform, scene, width, height;
    final String screenshotFile;
    final String[] extraDataStrs;

    SnapshotShareTask(int platform, int nScene, String strScreenshotFile, int nWidth, int nHeight, String[] extraDataStrs) {
        this.platform = platform;
        this.scene = nScene;
        this.screenshotFile = strScreenshotFile;
        this.width = nWidth;
        this.height = nHeight;
        // The array reference is kept as passed, so changes the caller makes to its elements
        // before run executes are what gets shared.
        this.extraDataStrs = extraDataStrs;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(
                    platform, scene, screenshotFile, width, height, extraDataStrs);
    }
}
