/*
 * Wraps the Facebook SDK for event logging and for reporting the app signature to the engine.
 * Initialize must run first: it initializes the SDK, creates the logger that facebookLogEvent
 * uses, and stores the activity whose context the signature lookup reads.
 */
package com.valtarix.foreign.jyoutexas;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import org.cocos2dx.lua.AppActivity;

public class FacebookMng
{
    public static FacebookMng instance = null;

    AppEventsLogger mFacebookLogger=null;

    public static synchronized FacebookMng getInstance(){
        try {
            if(instance == null){
                instance = new FacebookMng();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return instance;
    }

    public void onDestroy(){
    }

    AppActivity mActivity=null;

    public void Initialize(AppActivity activity){
        mActivity=activity;

        FacebookSdk.sdkInitialize(mActivity.getApplicationContext());
        mFacebookLogger=AppEventsLogger.newLogger(mActivity.getApplicationContext());

    }
    public void facebookLogEvent(final String eventName, String paraMapStr){

        Log.i(AndroidAgent.LOG_TAG,"facebookLogEvent paraMapStr is "+paraMapStr);

        // Strips every space, inside values too: "level = 3, mode=ranked" becomes
        // "level=3,mode=ranked" and yields two string params.
        paraMapStr=paraMapStr.replaceAll(" ","");

        Bundle params = new Bundle();

        String[] paraStrings=paraMapStr.split(",");

        for (int i=0;i<paraStrings.length;++i){
            String[] kvStrings=paraStrings[i].split("=");

            // Pieces that do not split into exactly two parts, such as "x" or "a=b=c", are
            // silently dropped.
            if(kvStrings.length==2){
                params.putString(kvStrings[0],kvStrings[1]);
            }

        }

        mFacebookLogger.logEvent(eventName,params);

    }

    public  void getApplicationSignatureAsync(){
        // Computed synchronously on the calling thread. Only the delivery to the engine is
        // deferred, to the GL thread.
        String signatureStr =FacebookSdk.getApplicationSignature(mActivity.getApplicationContext());

        if (signatureStr==null)
        {
            // Null becomes the empty string so trim and replaceAll do not throw.
            signatureStr="";
        }

        // Converts URL-safe Base64 characters to the standard alphabet. Padding is then restored
        // to 28 characters: length 26 gets "==", 27 gets "=", and any other length passes
        // unchanged.
        signatureStr=signatureStr.trim().replaceAll("-", "+").replaceAll("_", "/");

        if(signatureStr.length()==26){
            signatureStr=signatureStr.concat("==");
        }else if(signatureStr.length()==27){
            signatureStr=signatureStr.concat("=");
        }

        Log.i(AndroidAgent.LOG_TAG,"FbSignature "+signatureStr);

        jniNativeOnGetFacebookApplicationSignature(signatureStr);
    }
    public void jniNativeOnGetFacebookApplicationSignature(String signature){

        Log.i(AndroidAgent.LOG_TAG,"FacebookMng jniNativeOnGetFacebookApplicationSignature "+signature);
        AppActivity.getInstance().runOnGLThread(new FacebookSignatureRunnable(this,signature));

    }
}
