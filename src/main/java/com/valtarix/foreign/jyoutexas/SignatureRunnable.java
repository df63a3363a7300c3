/*
 * When run, asks the FacebookMng singleton to fetch the application signature asynchronously.
 */
package com.valtarix.foreign.jyoutexas;

class SignatureRunnable implements Runnable {
    SignatureRunnable() {
    }

    public void run() {
        FacebookMng.getInstance().getApplicationSignatureAsync();
    }
}
