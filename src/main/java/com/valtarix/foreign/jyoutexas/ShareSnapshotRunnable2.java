package com.valtarix.foreign.jyoutexas;

class ShareSnapshotRunnable2 implements Runnable {
    final int platform;
    final int scene;
    final String title;
    final int width;
    final int height;
    final String[] imagePaths;

    ShareSnapshotRunnable2(int platform, int scene, String title, int width, int height, String[] imagePaths) {
        this.platform = platform;
        this.scene = scene;
        this.title = title;
        this.width = width;
        this.height = height;
        // This keeps the caller's array, not a copy. Changes the caller makes to it before run
        // reaches ShareMng.
        this.imagePaths = imagePaths;
    }

    public void run() {
        ShareMng.getInstance().shareWithSnapshot(this.platform, this.scene, this.title, this.width, this.height, this.imagePaths);
    }
}
