package com.valtarix.foreign.jyoutexas;

/**
 * Carries a third-party login result fixed at construction and hands it to
 * AndroidAgent.nativeOnThirdLoginResult on whichever thread runs the task.
 */
class ThirdLoginResultTask implements Runnable {

	final ThirdLoginMgr thirdLoginMgr;
    final int loginType;
    final int resultCode;
    final String userId;
    final String token;
    final String message; 
    
    ThirdLoginResultTask(ThirdLoginMgr thirdLoginMgr,final int loginType,final int resultCode,final String userId,final String token,final String message) {
        this.thirdLoginMgr = thirdLoginMgr;
        this.loginType = loginType;
        this.resultCode = resultCode;
        this.userId = userId;
        this.token = token;
        this.message = message;
    }

    @Override
    public void run() {
        AndroidAgent.nativeOnThirdLoginResult(loginType,resultCode,userId,token,message);
    }
}
