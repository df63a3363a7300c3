/*
 * Runnable that asks the ImageAgent singleton to open the camera.
 */
package com.valtarix.foreign.jyoutexas;

final class OpenCameraTask implements Runnable {
    @Override
    public void run() {
        ImageAgent.getInstance().openCamera();
    }
}
