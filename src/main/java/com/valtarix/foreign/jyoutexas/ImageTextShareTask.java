package com.valtarix.foreign.jyoutexas;

/**
 * Shares image and text through ShareMng.
 */
final class ImageTextShareTask implements Runnable {
    /**
     * Captures the share arguments so the call can be posted to another thread. run forwards them
     * unchanged, in constructor order.
     */
    final int platform, scene;
    final String title, text, imagePath, url;

    ImageTextShareTask(int platform, int nScene, String strShareTitle, String strShareText, String strImagePath, String strShareUrl) {
        this.platform = platform;
        this.scene = nScene;
        this.title = strShareTitle;
        this.text = strShareText;
        this.imagePath = strImagePath;
        this.url = strShareUrl;
    }

    @Override
    public void run() {
        ShareMng.getInstance().shareWithImageText(
                    platform, scene, title, text, imagePath, url);
    }
}
