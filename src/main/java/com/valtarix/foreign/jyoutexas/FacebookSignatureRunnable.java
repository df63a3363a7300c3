/*
 * Carries the signature to nativeOnGetFacebookApplicationSignature. FacebookMng posts it with
 * runOnGLThread, so run executes on the GL thread.
 */
package com.valtarix.foreign.jyoutexas;

class FacebookSignatureRunnable implements Runnable{
    final FacebookMng facebookMng;
    final String signature;

    FacebookSignatureRunnable(FacebookMng theFacebookMng,String theSignature){
        facebookMng=theFacebookMng;
        signature=theSignature;
    }
    @Override
    public void run() {
        AndroidAgent.nativeOnGetFacebookApplicationSignature(signature);
    }
}
