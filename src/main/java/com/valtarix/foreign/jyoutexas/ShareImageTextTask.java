package com.valtarix.foreign.jyoutexas;

/**
 * Holds the arguments for one image-and-text share and passes them unchanged, in the same order,
 * to ShareMng.shareWithImageText when run.
 */
final class ShareImageTextTask implements Runnable {
    final int platform;
    final int shareType;
    final String title;
    final String content;
    final String imagePath;
    final String linkUrl;

    ShareImageTextTask(int platform, int shareType,
                       String title, String content,
                       String imagePath, String linkUrl) {
        this.platform = platform;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
        this.linkUrl = linkUrl;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithImageText(
                platform, shareType, title, content, imagePath, linkUrl);
    }
}
