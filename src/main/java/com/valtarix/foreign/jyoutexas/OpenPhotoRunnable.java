/*
 * When run, calls openPhoto on the ImageAgent singleton, passing no arguments.
 */
package com.valtarix.foreign.jyoutexas;

class OpenPhotoRunnable implements Runnable {
    OpenPhotoRunnable() {
    }

    public void run() {
        ImageAgent.getInstance().openPhoto();
    }
}
