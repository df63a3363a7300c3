/*
 * Holds the six share arguments in final fields set once by the constructor, then passes them in
 * the same order to the ShareMng singleton's shareWithImageText when run.
 */
package com.valtarix.foreign.jyoutexas;

/**
 * Shares image and text through ShareMng.
 */
final class ImageTextShareTask implements Runnable {
    final int platform, scene;
    final String bgImage, content, stamp, shareUrl;

    ImageTextShareTask(int platform, int nScene, String strBgImage, String strContent, String strStamp, String strShareUrl) {
        this.platform = platform;
        this.scene = nScene;
        this.bgImage = strBgImage;
        this.content = strContent;
        this.stamp = strStamp;
        this.shareUrl = strShareUrl;
    }

    @Override
    public void run() {
        // Each call to run issues a fresh share with the same stored values.
        ShareMng.getInstance().shareWithImageText(
                    platform, scene, bgImage, content, stamp, shareUrl);
    }
}
