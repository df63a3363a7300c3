package com.valtarix.foreign.jyoutexas;

/**
 * extraDataStrs is stored by reference and not copied, so caller changes made before run are seen
 * by ShareMng.
 */
final class ShareSnapshotTask implements Runnable {
    final int platform;
    final int shareType;
    final String screenshotFile;
    final int width;
    final int height;
    final String[] extraDataStrs;

    ShareSnapshotTask(int platform, int shareType,
                      String screenshotFile, int width, int height, String[] extraDataStrs) {
        this.platform = platform;
        this.shareType = shareType;
        this.screenshotFile = screenshotFile;
        this.width = width;
        this.height = height;
        this.extraDataStrs = extraDataStrs;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(
                platform, shareType, screenshotFile, width, height, extraDataStrs);
    }
}
