/*
 * Bridges native game code to Android sharing. The static jni entry points hand their arguments to
 * tasks run on the activity's UI thread. shareWithImageText and shareWithSnapshot then either open
 * a system chooser (type 1) or show a Facebook dialog (type 2); the snapshot path first scales a
 * screenshot and layers pictures and text on it, as described by "k=v" strings. The type and key
 * of the latest request stay in fields and are read back when a result arrives from
 * onActivityResult or a Facebook callback, which passes 0, -1 or -2 on to the GL thread.
 * Initialize must run before any type-2 share, because it creates the dialogs.
 */
package com.valtarix.foreign.jyoutexas;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lua.AppActivity;

public class ShareMng {

    /**
     * Request code given to startActivityForResult when the system chooser opens, so the
     * activity's result can be tied to a share.
     */
    public static final int REQUEST_SHARE = 30000;
    /**
     * Created lazily by getInstance; it is public, so direct readers see null until getInstance
     * has run once.
     */
    public static ShareMng instance = null;
    /**
     * Type of the latest request: 1 is the system chooser and 2 is Facebook. Each new share
     * overwrites it, so a late result is reported under the newest request's type.
     */
    public int mShareType = -1;
    /**
     * Caller-supplied key of the latest request, echoed back unchanged in every result; it is -1
     * until the first share.
     */
    public int mShareKey = -1;
    /**
     * Wall-clock milliseconds taken just before the chooser opens. Only the type-1 paths set it,
     * and onActivityResult measures elapsed time from it.
     */
    long mShareTime = 0;

    /**
     * One manager is registered with both dialogs, so Facebook and Messenger results come back
     * through the same object.
     */
    public CallbackManager mCallbackManager;
    ShareDialog mShareDialog;
    MessageDialog mMessengerShareDialog;

    /**
     * Synchronized so that two threads making the first call still create only one instance. If
     * the constructor throws, the trace is printed and null is returned.
     */
    public static synchronized ShareMng getInstance() {
        try {
            if (instance == null) {
                instance = new ShareMng();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    /**
     * Returns at once, whatever thread native code called from; the outcome arrives later through
     * jniNativeOnShareResult.
     */
    public static void jniShareWithImageText(int shareType, int key, final String bgImage, final String content, final String stamp, final String shareUrl) {
        Log.i("hgktexas", "jniShareWithImageText");
        AppActivity.getInstance().runOnUiThread(new ImageTextShareTask(shareType, key, bgImage, content, stamp, shareUrl));
    }

    /**
     * Same hand-off as jniShareWithImageText; extraDataStrs holds one "k=v,..." overlay
     * description per entry.
     */
    public static void jniShareWithSnapshot(int shareType, int key, final String screenshotFile, final int targetWidth, final int targetHeight, final String[] extraDataStrs) {
        Log.i("hgktexas", "jniShareWithSnapshot");
        AppActivity.getInstance().runOnUiThread(new SnapshotShareTask(shareType, key, screenshotFile, targetWidth, targetHeight, extraDataStrs));
    }

    /**
     * Implemented in native code. This class passes result 0 with extra "", -1 with "cancel", or
     * -2 with "failed".
     */
    public static native void nativeOnShareResult(int shareType, int shareKey, int result, String extra);

    /**
     * Static path segments used by getShareImageFile; they stay empty until Initialize or the
     * setters assign them.
     */
    static String  mLangStr = "";
    static String mVersionStr = "";

    /**
     * Records the path segments, then initializes the Facebook SDK with the application context.
     * The callback manager is created before both dialogs so that registerCallback has a manager
     * to bind to. Calling this again replaces the manager and the dialogs.
     */
    public void Initialize(String lang ,String version)
    {
        mLangStr = lang;
        mVersionStr = version;

        FacebookSdk.sdkInitialize(AppActivity.getInstance().getApplicationContext());
        this.mCallbackManager = CallbackManager.Factory.create();
        this.mShareDialog = new ShareDialog(AppActivity.getInstance());
        this.mShareDialog.registerCallback(this.mCallbackManager, mMyFacebookShareCallback);

        this.mMessengerShareDialog = new MessageDialog(AppActivity.getInstance());
        this.mMessengerShareDialog.registerCallback(this.mCallbackManager, this.mMyMessengerShareCallback);
    }

    public void setLangStr(String langStr){
        mLangStr = langStr;
    }

    public void setApkVersion(String version){
        mVersionStr = version;
    }

    /**
     * Callbacks arrive on the UI thread, so the result is posted to the GL thread, where the
     * native side runs; the values are captured when the task is built.
     */
    public void jniNativeOnShareResult(int shareType, int shareKey,int result, String extra){
        Log.i("hgktexas", "jniNativeOnShareResult");

        AppActivity.getInstance().runOnGLThread(new ShareResultTask(this,shareType, shareKey, result, extra));
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to the fixed name share.jpg in the external cache
     * directory, so each share replaces the previous image. bm is recycled only after a successful
     * write, so callers must not use it afterwards.
     */
    public File bitMap2File(Bitmap bm) {
        String source = AppActivity.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
        File file = new File(source, "share.jpg");
        Log.i("hgktexas", file.getAbsolutePath());
        // Removes the image left by an earlier share before writing the new one.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bm.recycle();
        } catch (FileNotFoundException e) {
            Log.i("hgktexas", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.i("hgktexas", e.getMessage());
            e.printStackTrace();
        } finally {
            Log.i("hgktexas", "bitMap2File 3");
            // the file is returned whatever happened while writing it
            return file;
        }
    }

    /**
     * Returns a mutable copy of background with the named share image stretched to fill destRect;
     * background itself is left unchanged. For example, destRect (10,20,110,70) draws the whole
     * image at 100x50 from point (10,20). If no image is found, the copy comes back without the
     * overlay.
     */
    public Bitmap drawImageToBitmap(Bitmap background, String fileName, RectF destRect) {
        // A bitmap can report a null config; copy needs one, so ARGB_8888 is used instead.
        Bitmap.Config bitmapConfig = background.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap bmpResult = background.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bmpResult);
        // The caller owns the stream and closes it just after decoding, before drawing.
        InputStream is = getShareImageFile(fileName);
        if (is == null) {
            Log.e("hgktexas", "drawImageToBitmap can't find image " + fileName);
            return bmpResult;
        }

        Bitmap bmStampTemp = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            Log.e("hgktexas", "drawImageToBitmap close failed " + fileName);
        }
        canvas.drawBitmap(bmStampTemp, null, destRect, null);
        return bmpResult;
    }

    /**
     * Draws on a copy of background. Because the text is centered, destRect.left is the horizontal
     * center and destRect.top is the baseline; right and bottom are ignored. The shadow's blur
     * radius and its x and y offsets all equal shadowWidth, so 2 gives a 2px blur shifted 2px
     * right and down.
     */
    public Bitmap drawTextToBitmap(Bitmap background, String text, float textSize, int textColor, int enableShadow, float shadowWidth, int shadowColor, RectF destRect) {
        Bitmap.Config bitmapConfig = background.getConfig();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        if (enableShadow != 0) {
            paint.setShadowLayer(shadowWidth, shadowWidth, shadowWidth, shadowColor);
        }

        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        Bitmap bmpResult = background.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bmpResult);
        canvas.drawText(text, destRect.left, destRect.top, paint);
        return bmpResult;
    }

    public boolean isFileExistInWritablePath(String filePath) {
        File f = new File(filePath);
        if (f.exists()) {
            Log.i("hgktexas", "isFileExistInWritablePath file exist " + filePath);
            return true;
        } else {
            Log.i("hgktexas", "isFileExistInWritablePath file not exist " + filePath);
            return false;
        }
    }

    /**
     * Checks an asset path by walking the asset tree one segment at a time: it lists each
     * directory found so far and looks for an exact name match. For "res/en/ui/share/a.png",
     * list("") must contain "res", list("res") must contain "en", and so on down to "a.png".
     */
    public boolean isFileExistInAssetsPath(String filePath) {
        // Collapses doubled slashes so that splitting yields no empty middle segments; "///" still
        // becomes "//".
        String str = filePath.replaceAll("//", "/");
        String[] reslist = str.split("/");

        AssetManager amgr = AppActivity.getInstance().getAssets();
        String tmpFilePath = "";
        int idx = 0;
        try {
            for (idx = 0; idx < reslist.length; ++idx) {
                String[] ls = amgr.list(tmpFilePath);
                int i = 0;
                for (i = 0; i < ls.length; ++i) {
                    if (ls[i].equals(reslist[idx])) {
                        if (tmpFilePath.equals("")) {
                            tmpFilePath += reslist[idx];
                        } else {
                            tmpFilePath += "/" + reslist[idx];
                        }
                        break;
                    }
                }

                // The inner loop ended without a match, so the path is missing from this segment
                // on and idx stays below reslist.length.
                if (i == ls.length) {
                    break;
                }
            }

            // idx reaches reslist.length only when every segment matched.
            if (idx == reslist.length) {
                Log.i("hgktexas", "isFileExistInAssetsPath file exist " + str);
                return true;
            }
        } catch (IOException e) {
            Log.i("hgktexas", "isFileExistInAssetsPath exception file not exist " + str);
            e.printStackTrace();
        }

        Log.i("hgktexas", "isFileExistInAssetsPath file not exist " + str);
        return false;
    }

    /**
     * Looks in four places and takes the first hit: downloaded update resources for the language,
     * downloaded common resources, bundled assets for the language, then bundled common assets. It
     * returns an open stream that the caller must close, or null when none of the four exists.
     */
    public InputStream getShareImageFile(String fileName) {
        String path = Cocos2dxHelper.getCocos2dxWritablePath() + "/updateRes/" + mVersionStr + "/res/" + mLangStr + "/ui/share/" + fileName;
        if (isFileExistInWritablePath(path)) {
            try {
                return new FileInputStream(path);
            } catch (FileNotFoundException e) {
                Log.e("hgktexas", "getShareImageFile get failed 1 " + path);
            }
        }

        path = Cocos2dxHelper.getCocos2dxWritablePath() + "/updateRes/" + mVersionStr + "/res/common/ui/share/" + fileName;
        if (isFileExistInWritablePath(path)) {
            try {
                return new FileInputStream(path);
            } catch (FileNotFoundException e) {
                Log.e("hgktexas", "getShareImageFile get failed 2 " + path);
            }
        }

        path = "res/" + mLangStr + "/ui/share/" + fileName;
        if (isFileExistInAssetsPath(path)) {
            try {
                return AppActivity.getInstance().getResources().getAssets().open(path);
            } catch (IOException e) {
                Log.e("hgktexas", "getShareImageFile get failed 3 " + path);
            }
        }

        path = "res/common/ui/share/" + fileName;
        if (isFileExistInAssetsPath(path)) {
            try {
                return AppActivity.getInstance().getResources().getAssets().open(path);
            } catch (IOException e) {
                Log.e("hgktexas", "getShareImageFile get failed 4 " + path);
            }
        }

        return null;
    }

    /**
     * Expects "k=v,k=v". Every space is removed first, so text values lose their spaces, and
     * values cannot contain ',' or '='. Each piece must contain '=', or kv[1] throws; an empty
     * string is one such piece. For "a=b=c" only "b" is kept, "a=" keeps an empty value, and a
     * repeated key keeps its last value.
     */
    public Map<String,String> parseExtraDataStr(String extraData){
        Map<String,String> ret = new HashMap<String, String>();
        extraData = extraData.replaceAll(" ","");

        String[] pairs = extraData.split(",");
        for(int i = 0;i < pairs.length;++i){
            String[] kv = pairs[i].split("=", -1);
            ret.put(kv[0],kv[1]);
        }

        return ret;
    }

    /**
     * Type 1 sends content with shareUrl appended directly, with no separator, as plain text
     * through a chooser. Type 2 shares only shareUrl as a Facebook link. Any other type does
     * nothing and reports no result.
     */
    public void shareWithImageText(int shareType, int key, final String bgImage, final String content, final String stamp, final String shareUrl) {
        mShareType = shareType;
        mShareKey = key;

        if (shareType == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            intent.putExtra(Intent.EXTRA_TEXT, content + shareUrl);

            // Stamped just before launch so that onActivityResult can tell a quick return from a
            // real share.
            mShareTime = System.currentTimeMillis();
            AppActivity.getInstance().startActivityForResult(Intent.createChooser(intent, "Share to"), REQUEST_SHARE);

        } else if (shareType == 2) {
            // If Facebook cannot show link content, no dialog opens and no result is ever reported
            // for this request.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(shareUrl)).build();

                if (linkContent != null) {
                    this.mShareDialog.show(linkContent);
                } else {
                    Log.e("hgktexas", "facebook share link intant is null");
                }
            }
        }
    }

    /**
     * Reads and decodes the screenshot, scales it to the target size, then applies the overlays in
     * array order, so later entries draw on top of earlier ones, and shares the result. A missing
     * or undecodable file ends the call with no result reported.
     */
    public void shareWithSnapshot(int shareType, int key, final String screenshotFile, final int targetWidth, final int targetHeight, final String[] extraDataStrs) {
        Log.i("hgktexas", "w " + targetWidth + " h " + targetHeight + " file is " + screenshotFile);
        mShareType = shareType;
        mShareKey = key;

        InputStream is = null;
        if (isFileExistInWritablePath(screenshotFile)) {
            try {
                is = new FileInputStream(screenshotFile);
            } catch (FileNotFoundException e) {
                Log.e("hgktexas", "shareWithSnapshot exception " + screenshotFile);
            }
        }

        if (is == null) {
            Log.e("hgktexas", "shareWithSnapshot can't find image " + screenshotFile);
            return;
        }

        Bitmap bmTemp = BitmapFactory.decodeStream(is);
        try {
            is.close();
        } catch (IOException e) {
            Log.e("hgktexas", "shareWithSnapshot close failed " + screenshotFile);
        }
        if (bmTemp == null) {
            Log.e("hgktexas", "shareWithSnapshot decode stream to bmp failed.");
            return;
        }

        // The axes scale independently, so the aspect ratio can change. For example, a 1280x720
        // screenshot with a 640x360 target gives 0.5 on each axis, while a 640x640 target gives
        // 0.5 and about 0.89.
        float scaleWidth = ((float) targetWidth) / bmTemp.getWidth();
        float scaleHeight = ((float) targetHeight) / bmTemp.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // The matrix makes the new bitmap come out at roughly the target size; filter set to true
        // smooths the downscale.
        Bitmap bmShare = Bitmap.createBitmap(bmTemp, 0, 0, bmTemp.getWidth(), bmTemp.getHeight(), matrix, true);

        Log.i("hgktexas", "extraData len "+extraDataStrs.length);
        // Each draw call returns a fresh copy, so bmShare is reassigned to build the layers up.
        // Missing keys fall back to defaults; a value that is not a number makes the parse call
        // throw.
        for(int i = 0;i < extraDataStrs.length;++i){
            Map<String,String> extraData = parseExtraDataStr(extraDataStrs[i]);
            if(extraData.get("type") == null){
                Log.e("hgktexas","shareWithSnapShot "+i+" have no type");
                continue;
            }

            String typeStr = extraData.get("type");
            // A pic entry gives the top-left corner with x and y and the size with width and
            // height. "type=pic,pic=stamp.png,x=10,y=20,width=100,height=50" becomes
            // RectF(10,20,110,70); leaving out width or height makes that size 0.
            if(typeStr.equals("pic")) {
                if(extraData.get("pic") == null){
                    Log.e("hgktexas","shareWithSnapShot "+i+" have no pic");
                    continue;
                }

                String picFile = extraData.get("pic");
                float x = 0,y= 0,width = 0,height = 0;

                if(extraData.get("x") != null) x = Float.parseFloat(extraData.get("x"));
                if(extraData.get("y") != null) y = Float.parseFloat(extraData.get("y"));
                if(extraData.get("width") != null) width = Float.parseFloat(extraData.get("width"));
                if(extraData.get("height") != null) height = Float.parseFloat(extraData.get("height"));

                bmShare = drawImageToBitmap(bmShare, picFile, new RectF(x, y, x+width, y+height));
            }else if( typeStr.equals("text")) {
                if(extraData.get("text") == null){
                    Log.e("hgktexas","shareWithSnapShot "+i+" have no text");
                    continue;
                }

                String text = extraData.get("text");
                // Defaults: 20px font, opaque black text, shadow off with width 2, and an opaque
                // grey shadow (180,180,180).
                float fontSize = 20;
                float x = 0,y= 0,width = 0,height = 0;
                int textR = 0,textG = 0,textB = 0,textA = 255;
                int enableShadow = 0;
                float shadowWidth = 2;
                int shadowR = 180,shadowG = 180,shadowB = 180,shadowA = 255;

                if(extraData.get("fontSize") != null) fontSize = Float.parseFloat(extraData.get("fontSize"));
                if(extraData.get("x") != null) x = Float.parseFloat(extraData.get("x"));
                if(extraData.get("y") != null) y = Float.parseFloat(extraData.get("y"));
                if(extraData.get("width") != null) width = Float.parseFloat(extraData.get("width"));
                if(extraData.get("height") != null) height = Float.parseFloat(extraData.get("height"));

                if(extraData.get("textR") != null) textR = Integer.parseInt(extraData.get("textR"));
                if(extraData.get("textG") != null) textG = Integer.parseInt(extraData.get("textG"));
                if(extraData.get("textB") != null) textB = Integer.parseInt(extraData.get("textB"));
                if(extraData.get("textA") != null) textA = Integer.parseInt(extraData.get("textA"));

                if(extraData.get("enableShadow") != null) enableShadow = Integer.parseInt(extraData.get("enableShadow"));
                if(extraData.get("shadowWidth") != null) shadowWidth = Float.parseFloat(extraData.get("shadowWidth"));
                if(extraData.get("shadowR") != null) shadowR = Integer.parseInt(extraData.get("shadowR"));
                if(extraData.get("shadowG") != null) shadowG = Integer.parseInt(extraData.get("shadowG"));
                if(extraData.get("shadowB") != null) shadowB = Integer.parseInt(extraData.get("shadowB"));
                if(extraData.get("shadowA") != null) shadowA = Integer.parseInt(extraData.get("shadowA"));

                // Channels run 0–255, so textR=255 with the other defaults gives opaque red.
                int textColor = Color.argb(textA,textR,textG,textB);
                int shadowColor = Color.argb(shadowA,shadowR,shadowG,shadowB);
                // Only left and top are used: drawTextToBitmap treats left as the text's center
                // and top as its baseline.
                RectF rect = new RectF(x, y, x + width, y + height);
                Log.i("hgktexas","left "+rect.left+" top "+rect.top);

                bmShare = drawTextToBitmap(bmShare, text, fontSize,textColor,enableShadow,shadowWidth,shadowColor,rect);
            }else{
                Log.e("hgktexas","shareWithSnapShot "+i+" type is "+typeStr);
                continue;
            }
        }

        if(mShareType == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
            File f = bitMap2File(bmShare);
            // The authority is the package name plus ".provider". It must match a declared
            // FileProvider whose paths cover the external cache directory, or getUriForFile
            // throws.
            Uri contentUri = FileProvider.getUriForFile(Cocos2dxActivity.getContext(), AppActivity.getInstance().getApplicationContext().getPackageName() + ".provider", f);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            mShareTime = System.currentTimeMillis();
            AppActivity.getInstance().startActivityForResult(Intent.createChooser(intent, "Share to"), REQUEST_SHARE);
        } else if (mShareType == 2) {
            if (ShareDialog.canShow(SharePhotoContent.class)) {
                SharePhoto bmPhoto = new SharePhoto.Builder().setBitmap(bmShare).build();
                SharePhotoContent ct = new SharePhotoContent.Builder().addPhoto(bmPhoto).build();
                if (ct != null) {
                    this.mShareDialog.show(ct);
                } else {
                    Log.e("hgktexas", "facebook share photo intant is null");
                }
            }
        }
    }

    /**
     * OK and CANCELED are told apart only by elapsed time. A return 3000 ms or more after launch
     * counts as success; an earlier return reports -1 "cancel". Any other result code reports
     * -2.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is only logged, so any result passed here is attributed to the current
        // share's type and key.
        Log.i("hgktexas", "system share ReqCode " + requestCode + " result Code " + resultCode);
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            if ((System.currentTimeMillis() - mShareTime) >= 3000) {
                this.jniNativeOnShareResult(mShareType, mShareKey, 0, "");
            } else {
                this.jniNativeOnShareResult(mShareType, mShareKey, -1, "cancel");
            }
        } else {
            this.jniNativeOnShareResult(mShareType, mShareKey, -2, "failed");
        }
    }

    public int getShareType() {
        return this.mShareType;
    }

    public int getShareKey() {
        return this.mShareKey;
    }

    public long getShareTime() {
        return this.mShareTime;
    }

    /**
     * An inner class, so the outer fields are read when each callback fires, not when the dialog
     * opens. It maps cancel, error and success to -1, -2 and 0.
     */
    private class FacebookShareCallback<Result> implements FacebookCallback<Result> {

        @Override
        public void onCancel() {
            Log.i("hgknewtexas", "facebook share cancel" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, -1, "cancel");
        }

        @Override
        public void onError(FacebookException error) {
            Log.i("hgknewtexas", "facebook share failed" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, -2, "failed");
        }

        @Override
        public void onSuccess(Result result) {
            Log.i("hgknewtexas", "facebook share succ" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, 0, "");
        }
    }

    /**
     * Uses the same result mapping as FacebookShareCallback for the Messenger dialog; only the log
     * text differs.
     */
    private class MessengerShareCallback<Result> implements FacebookCallback<Result> {

        @Override
        public void onCancel() {
            Log.i("hgktexas", "facebook messenger share cancel" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, -1, "cancel");
        }

        @Override
        public void onError(FacebookException error) {
            Log.i("hgktexas", "facebook messenger share failed" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, -2, "failed");
        }

        @Override
        public void onSuccess(Result result) {
            Log.i("hgktexas", "facebook messenger share succ" + " type " + mShareType + " key " + mShareKey);
            jniNativeOnShareResult(mShareType, mShareKey, 0, "");
        }
    }

    /**
     * Field initializers run at construction, so both callbacks exist before Initialize registers
     * them.
     */
    FacebookShareCallback mMyFacebookShareCallback = new FacebookShareCallback();
    MessengerShareCallback mMyMessengerShareCallback = new MessengerShareCallback();
}
