/*
 * Captures the six arguments of an image-and-text share: a platform code, a scene code, a
 * background image, the content, a stamp and a share URL. When run, it forwards them unchanged and
 * in the same order to ShareMng.shareWithImageText.
 */
package com.valtarix.foreign.jyoutexas;

class ShareImageTextRunnable2 implements Runnable {
    final int platform;
    final int scene;
    final String bgImage;
    final String content;
    final String stamp;
    final String shareUrl;

    ShareImageTextRunnable2(int platform, int scene, String bgImage, String content, String stamp, String shareUrl) {
        this.platform = platform;
        this.scene = scene;
        this.bgImage = bgImage;
        this.content = content;
        this.stamp = stamp;
        this.shareUrl = shareUrl;
    }

    public void run() {
        ShareMng.getInstance().shareWithImageText(this.platform, this.scene, this.bgImage, this.content, this.stamp, this.shareUrl);
    }
}
