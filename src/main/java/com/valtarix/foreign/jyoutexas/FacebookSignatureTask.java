/*
 * Runnable that starts FacebookMng's asynchronous application-signature lookup when run.
 */
package com.valtarix.foreign.jyoutexas;

final class FacebookSignatureTask implements Runnable {
    @Override
    public void run() {
        FacebookMng.getInstance().getApplicationSignatureAsync();
    }
}
