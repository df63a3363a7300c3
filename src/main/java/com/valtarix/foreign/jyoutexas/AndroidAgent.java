/*
 * Static entry points between the game engine and Android services: ads, login, billing,
 * analytics, camera, sharing and device queries. Most methods wrap their arguments in a runnable,
 * post it with runOnUiThread and return at once. Their results come back later through the native
 * callbacks declared at the end. The device queries and the token getter instead run on the
 * calling thread and return their value directly.
 */
package com.valtarix.foreign.jyoutexas;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;

public class AndroidAgent
{
    /**
     * Channel identifiers. getChannelID always returns CHANNEL_ID_GOOGLE.
     */
    static final int CHANNEL_ID_GOOGLE=1;

    static final int CHANNEL_ID_IOS=2;
    static final int CHANNEL_ID_HUAWEI=3;

    static public int getChannelID(){

        return CHANNEL_ID_GOOGLE;
    }
    /**
     * Shared log tag, also used by AdmobAdsMgr and FacebookMng.
     */
    final static String LOG_TAG = "hgktexas";

    /**
     * Returns immediately. The runnable runs later on the Android UI thread, and this call
     * produces no result.
     */
    public static void loadAdsAgain(int baseAdType){
        AppActivity.getInstance().runOnUiThread(new LoadAdsAgainRunnable(baseAdType));
    }

    public static void showAds(int baseAdType, int adIndex){
        AppActivity.getInstance().runOnUiThread(new ShowAdsRunnable(baseAdType,adIndex));
    }

    public static void requestThirdLogin(final int sdk_type){
        AppActivity.getInstance().runOnUiThread(new LoginRunnable(sdk_type));
    }

    public static void requestProduct(String productId){
        AppActivity.getInstance().runOnUiThread(new RequestProductRunnable(productId));
    }

    public static void getPurchase(){
        AppActivity.getInstance().runOnUiThread(new GetPurchaseRunnable());
    }

    public static void firebaseSetUserProperty(final String key, final String value){
        AppActivity.getInstance().runOnUiThread(new SetUserPropertyRunnable(key,value));
    }
    public static void firebaseLogEvent( final String eventName, final String paraMapStr){
        AppActivity.getInstance().runOnUiThread(new LogEventRunnable(eventName,paraMapStr));
    }

    public static void openCamera()
    {
        AppActivity.getInstance().runOnUiThread(new OpenCameraRunnable());
    }

    public static void openPhoto()
    {
        AppActivity.getInstance().runOnUiThread(new OpenPhotoRunnable());
    }

    public static void payForProduct(String productId,String extraInfo)
    {
        AppActivity.getInstance().runOnUiThread(new PayForProductRunnable(productId,extraInfo));
    }
    public static void finishPurchase(String purchaseToken)
    {
        AppActivity.getInstance().runOnUiThread(new ConsumePurchaseRunnable(purchaseToken));

    }

    /**
     * Posted like the other ad calls, so it runs on the UI thread rather than on the caller's
     * thread.
     */
    public static void closeAd(int baseAdType)
    {
        AppActivity.getInstance().runOnUiThread(new CloseAdRunnable(baseAdType));
    }


	public static void setApkVersion(String version){
        AppActivity.getInstance().runOnUiThread(new SetApkVersionRunnable(version));
	}

	public static void setLangStr(String lang){
        AppActivity.getInstance().runOnUiThread(new SetLangRunnable(lang));
	}

    //get firebase notification token
    public static String getNotificationToken(){

        // Synchronous, unlike requestNotificationToken. It returns FirebaseMng's current token, or
        // the empty string when getInstance yields null.
        if (FirebaseMng.getInstance()!=null)
        {
            return FirebaseMng.getInstance().getNotificationToken();
        }

        return "";
    }

    public static void requestNotificationToken(){
        AppActivity.getInstance().runOnUiThread(new RequestNotificationTokenRunnable());
    }

    public static void clearSchemeEvent(){
        AppActivity.getInstance().runOnUiThread(new ClearSchemeRunnable());
    }

    public static void setUiInitialized(){

        Log.i(LOG_TAG,"setUiInitialized");
        AppActivity.getInstance().runOnUiThread(new InitUiRunnable());
    }


	public static void jumpToStore(){

        AppActivity.getInstance().runOnUiThread(new JumpToStoreRunnable());

	}

	public static String getDeviceId()
	{
	    String tmpAndroidId = "";
	    // Any exception is swallowed, and the empty string is returned instead.
	    try {
			tmpAndroidId = Settings.Secure.getString(Cocos2dxActivity.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch (Exception e){

		}
        return tmpAndroidId;
	}

	public static String getLangCode(){

		String language = Locale.getDefault().getLanguage();
		String country = Locale.getDefault().getCountry();

        // Joins language and country with a hyphen: en and US give "en-US", and a locale with no
        // country gives "en-".
        return language+"-"+country;
    }

	public static int getApkVersion(){
		// Fixed number. It is not read from the installed package and does not change when
		// setApkVersion is called.
		return 3203;
	}

	public static void getFacebookSignatureAsync(){
        AppActivity.getInstance().runOnUiThread(new SignatureRunnable());
	}

	public static int getAvailableStorage() {
		Log.i(LOG_TAG,"getAvailableStorage");

		String storage;
		long remainInSize = 0;
		// Measures external storage when it is mounted, and the system root partition otherwise.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			storage = Environment.getExternalStorageDirectory().getPath();
		}else {
			storage = Environment.getRootDirectory().getPath();
		}

		StatFs sf = new StatFs(storage);
		// Before API 18, getAvailableBytes does not exist, so free blocks are multiplied by block
		// size. The long cast keeps the product from overflowing int: 1,000,000 blocks of 4096
		// bytes give 4,096,000,000 bytes, which is 4,000,000 KiB.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			remainInSize = (long) sf.getAvailableBlocks() * sf.getBlockSize() / 1024;
		} else {
			remainInSize = sf.getAvailableBytes()/1024;
		}

		// The result is in KiB. Above Integer.MAX_VALUE KiB (about 2 TiB), the int cast keeps only
		// the low 32 bits.
		return (int)remainInSize;
	}

	public static int getWifiSignalLevel() {
		Log.i(LOG_TAG,"getWifiSignalLevel");

		int level = 0;
		Context context = Cocos2dxActivity.getContext().getApplicationContext();
		WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// The level stays 0 when there is no WifiManager, Wi-Fi is off, or no access point is
		// associated (null BSSID).
		if (wm != null && wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED && (wm.getConnectionInfo().getBSSID() != null)) {
			int rssi = wm.getConnectionInfo().getRssi();
			// Maps RSSI onto five levels, 0 to 4. For example, -50 dBm is above the strong
			// threshold and gives 4.
			level = WifiManager.calculateSignalLevel(rssi, 5);
		}
		return level;
	}

    public static void hgkTexasLog(String msg){

        Log.i(LOG_TAG,"hgkTexasLog "+msg);

    }


    //coredata
    public static void hideSplash()
    {
        Log.i(LOG_TAG,"hideSplash");
        AppActivity.getInstance().runOnUiThread(new HideSplashRunnable());
    }

	//share
    public static void shareWithSnapshot(int shareType,int key,String screenshotFile,int targetWidth,int targetHeight,String[] extraDataStrs)
    {
        AppActivity.getInstance().runOnUiThread(new ShareSnapshotRunnable2(shareType,key,screenshotFile,targetWidth,targetHeight,extraDataStrs));
    }

    public static void shareWithImageText(int shareType,int key,String bgImage,String content,String stamp,String shareUrl)
    {
        AppActivity.getInstance().runOnUiThread(new ShareImageTextRunnable2(shareType,key,bgImage,content,stamp,shareUrl));
    }

    public static void jumpToPrivacyBroswer(String url){

        // Runs on the calling thread, not posted. FLAG_ACTIVITY_NEW_TASK allows the start from a
        // non-activity context, and a null from resolveActivity means no installed app handles the
        // URL.
        try{

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName name = intent.resolveActivity(Cocos2dxActivity.getContext().getPackageManager());

            if (name != null){
                Cocos2dxActivity.getContext().startActivity(intent);
            }else {
                Log.e(LOG_TAG,"no browser jump err");
            }
        }catch (Exception e){
            // A bad URL or a failed start is logged, and the exception does not propagate.
            Log.e(LOG_TAG,"jump to browser error");
        }
    }


    //native call backs
    public static native void nativeOnAdmobAdsFinish(int adType, int adKey, int resultCode,String userInfo);
    /**
     * Declared native, with the body in the loaded native library. Calling one before that library
     * is loaded throws UnsatisfiedLinkError.
     */
    public static native void nativeOnAdmobAdsReady(int adType);

    /**
     * FacebookSignatureRunnable calls this from a runnable posted with runOnGLThread.
     */
    public static native void nativeOnGetFacebookApplicationSignature(String signature);

    public static native void nativeOnThirdLoginResult(int loginType,int resultCode, String userID, String accessToken, String resultMessage);
    public static native void nativeOnGooglePlayRequestProduct(int resultCode, String message,String productInfo);
    public static native void nativeOnGooglePlayPayResult(int resultCode, String message, String payData, String orderRoleId);
    public static native void nativeOnUpdateNotificationToken(String notificationToken);
    public static native void nativeOnSchemeEvent(String params);

    public static native void nativeOnImageSaved(int saveCode,String message,String fileName,String filePath);
    public static native void nativeOnShareResult(int type, int region, int errorCode,String userInfo);


}
