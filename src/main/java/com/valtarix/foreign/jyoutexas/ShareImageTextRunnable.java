package com.valtarix.foreign.jyoutexas;

/**
 * Captures share arguments so that the call to ShareMng.shareWithImageText can run later on
 * whichever thread executes this. Every field is final and set only once.
 */
class ShareImageTextRunnable implements Runnable {
    final int platform;
    final int scene;
    final String title;
    final String text;
    final String imageUrl;
    final String url;

    ShareImageTextRunnable(int platform, int scene, String title, String text, String imageUrl, String url) {
        this.platform = platform;
        this.scene = scene;
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithImageText(this.platform, this.scene, this.title, this.text, this.imageUrl, this.url);
    }
}
