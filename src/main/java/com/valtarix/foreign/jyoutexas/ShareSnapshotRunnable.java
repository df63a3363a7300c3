package com.valtarix.foreign.jyoutexas;

/**
 * Captures snapshot share arguments for a later ShareMng.shareWithSnapshot call. imagePaths is
 * stored as given, so caller changes to that array show up when it runs.
 */
class ShareSnapshotRunnable implements Runnable {
    final int platform;
    final int scene;
    final String title;
    final int width;
    final int height;
    final String[] imagePaths;

    ShareSnapshotRunnable(int platform, int scene, String title, int width, int height, String[] imagePaths) {
        this.platform = platform;
        this.scene = scene;
        this.title = title;
        this.width = width;
        this.height = height;
        this.imagePaths = imagePaths;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(this.platform, this.scene, this.title, this.width, this.height, this.imagePaths);
    }
}
