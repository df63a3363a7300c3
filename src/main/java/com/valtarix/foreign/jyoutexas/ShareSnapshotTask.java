package com.valtarix.foreign.jyoutexas;

/**
 * imagePaths is stored by reference and not copied, so caller changes made before run are seen by
 * ShareMng.
 */
final class ShareSnapshotTask implements Runnable {
    final int platform;
    final int shareType;
    final String title;
    final int width;
    final int height;
    final String[] imagePaths;

    ShareSnapshotTask(int platform, int shareType,
                      String title, int width, int height, String[] imagePaths) {
        this.platform = platform;
        this.shareType = shareType;
        this.title = title;
        this.width = width;
        this.height = height;
        this.imagePaths = imagePaths;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithSnapshot(
                platform, shareType, title, width, height, imagePaths);
    }
}
