/*
 * Runnable that asks the ImageAgent singleton to run openPhoto.
 */
package com.valtarix.foreign.jyoutexas;

final class OpenPhotoTask implements Runnable {
    @Override
    public void run() {
        ImageAgent.getInstance().openPhoto();
    }
}
