package com.valtarix.foreign.jyoutexas;

/**
 * Captures snapshot share arguments for a later ShareMng.shareWithSnapshot call. imagePaths is
 * stored as given, so caller changes to that array show up when it runs.
 */
class ShareSnapshotRunnable implements Runnable {
    final int platform;
    final int scene;
    final String title;
    final int offsetX;
    final int offsetY;
    final String[] imagePaths;

    ShareSnapshotRunnable(int platform, int scene, String title, int offsetX, int offsetY, String[] imagePaths) {
        this.platform = platform;
        this.scene = scene;
        this.title = title;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.imagePaths = imagePaths;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(this.platform, this.scene, this.title, this.offsetX, this.offsetY, this.imagePaths);
    }
}
