package com.valtarix.foreign.jyoutexas;

/**
 * Captures snapshot share arguments for a later ShareMng.shareWithSnapshot call. extraDataStrs is
 * stored as given, so caller changes to that array show up when it runs.
 */
class ShareSnapshotRunnable implements Runnable {
    final int platform;
    final int scene;
    final String screenshotFile;
    final int width;
    final int height;
    final String[] extraDataStrs;

    ShareSnapshotRunnable(int platform, int scene, String screenshotFile, int width, int height, String[] extraDataStrs) {
        this.platform = platform;
        this.scene = scene;
        this.screenshotFile = screenshotFile;
        this.width = width;
        this.height = height;
        this.extraDataStrs = extraDataStrs;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(this.platform, this.scene, this.screenshotFile, this.width, this.height, this.extraDataStrs);
    }
}
