/*
 * Holds a share outcome fixed at construction and, when run, passes platform, result code, error
 * code and message to ShareMng.nativeOnShareResult on whichever thread executes it.
 */
package com.valtarix.foreign.jyoutexas;

class ShareResultTask implements Runnable {
	final ShareMng shareMgr;
    final int platform;
    final int resultCode;
    final int errorCode;
    final String message; 
    
    ShareResultTask(ShareMng shareMgr,final int platform,final int resultCode,final int errorCode,final String message) {
        this.shareMgr = shareMgr;
        this.platform = platform;
        this.resultCode = resultCode;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        ShareMng.nativeOnShareResult(platform,resultCode,errorCode,message);
    }
}
