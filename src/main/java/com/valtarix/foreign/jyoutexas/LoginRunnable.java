/*
 * Holds an SDK type code and, when run, starts a login through ThirdLoginMgr; the returned code is
 * not read.
 */
package com.valtarix.foreign.jyoutexas;

class LoginRunnable implements Runnable {
    final int sdkType;

    LoginRunnable(int sdkType) {
        this.sdkType = sdkType;
    }

    public void run() {
        ThirdLoginMgr.getInstance().loginWithThirdSdk(this.sdkType);
    }
}
