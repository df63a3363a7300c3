/*
 * Runnable that captures the arguments of an image-and-text share and forwards them unchanged to
 * ShareMng when run.
 */
package com.valtarix.foreign.jyoutexas;

final class ShareImageTextTask implements Runnable {
    final int platform;
    final int shareType;
    final String bgImage;
    final String content;
    final String stamp;
    final String shareUrl;

    ShareImageTextTask(int platform, int shareType,
                       String bgImage, String content,
                       String stamp, String shareUrl) {
        this.platform = platform;
        this.shareType = shareType;
        this.bgImage = bgImage;
        this.content = content;
        this.stamp = stamp;
        this.shareUrl = shareUrl;
    }

    @Override
    public void run() {
        // Arguments are passed in constructor order: platform, share type, background image,
        // content, stamp and share URL; nothing is checked here, so null strings reach ShareMng as
        // they are.
        ShareMng.getInstance().shareWithImageText(
                platform, shareType, bgImage, content, stamp, shareUrl);
    }
}
