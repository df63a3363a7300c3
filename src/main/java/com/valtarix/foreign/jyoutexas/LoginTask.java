/*
 * Runnable that starts a third-party SDK login of the stored type through ThirdLoginMgr.
 */
package com.valtarix.foreign.jyoutexas;

final class LoginTask implements Runnable {
    final int loginType;

    LoginTask(int type) {
        loginType = type;
    }

    @Override
    public void run() {
        ThirdLoginMgr.getInstance().loginWithThirdSdk(loginType);
    }
}
