package com.valtarix.foreign.jyoutexas;

/**
 * Shares a snapshot through ShareMng.
 */
final class SnapshotShareTask implements Runnable {
    final int platform, scene, width, height;
    final String title;
    /**
     * The array reference is stored as is, so changes the caller makes before run executes are
     * seen by the share call.
     */
    final String[] imagePaths;

    SnapshotShareTask(int platform, int nScene, String strShareTitle, int nWidth, int nHeight, String[] imagePaths) {
        this.platform = platform;
        this.scene = nScene;
        this.title = strShareTitle;
        this.width = nWidth;
        this.height = nHeight;
        this.imagePaths = imagePaths;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(
                    platform, scene, title, width, height, imagePaths);
    }
}
