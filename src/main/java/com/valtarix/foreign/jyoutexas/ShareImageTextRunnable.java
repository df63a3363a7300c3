/*
 * Captures the six arguments of an image-and-text share at construction, so the share can run
 * later, on whichever thread executes the runnable, through the ShareMng singleton's
 * shareWithImageText.
 */
package com.valtarix.foreign.jyoutexas;

class ShareImageTextRunnable implements Runnable {
    final int platform;
    final int scene;
    final String bgImage;
    final String content;
    final String stamp;
    final String shareUrl;

    ShareImageTextRunnable(int platform, int scene, String bgImage, String content, String stamp, String shareUrl) {
        this.platform = platform;
        this.scene = scene;
        this.bgImage = bgImage;
        this.content = content;
        this.stamp = stamp;
        this.shareUrl = shareUrl;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithImageText(this.platform, this.scene, this.bgImage, this.content, this.stamp, this.shareUrl);
    }
}
