/*
 * When run, asks the ImageAgent singleton to open the camera.
 */
package com.valtarix.foreign.jyoutexas;

class OpenCameraRunnable implements Runnable {
    OpenCameraRunnable() {
    }

    public void run() {
        ImageAgent.getInstance().openCamera();
    }
}
