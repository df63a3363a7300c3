package com.valtarix.foreign.jyoutexas;

class ShareImageTextRunnable2 implements Runnable {
    final int platform;
    final int scene;
    final String title;
    final String content;
    final String url;
    final String imagePath;

    ShareImageTextRunnable2(int platform, int scene, String title, String content, String url, String imagePath) {
        this.platform = platform;
        this.scene = scene;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePath = imagePath;
    }

    /**
     * All six values are captured at construction and passed unchanged, in the same order, to
     * ShareMng.shareWithImageText.
     */
    public void run() {
        ShareMng.getInstance().shareWithImageText(this.platform, this.scene, this.title, this.content, this.url, this.imagePath);
    }
}
