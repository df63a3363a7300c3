/*
 * Drives the avatar-picture flow. openCamera or openPhoto starts a capture or a gallery pick, and
 * onActivityResult passes either result to startPhotoZoom for a square crop. bitMap2File scales
 * the cropped bitmap to 200x200 and writes it as playernewhead.jpg in the external cache dir. Each
 * outcome ends in jniNativeOnImageSaved with code 0 for saved or -1 to -4 for the failing stage.
 * The host activity must forward its result callbacks here, and Initialize must run first because
 * the launches go through mActivity.
 */
package com.valtarix.foreign.jyoutexas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.cocos2dx.lua.AppActivity;

public class ImageAgent {
	/**
	 * Static, so it is shared by every instance. It is set by Initialize and used for
	 * startActivityForResult, URI grants and FileProvider lookups, so it must be set before
	 * openCamera, openPhoto or startPhotoZoom run.
	 */
	private static Activity mActivity;
	
	 public void Initialize(Activity activity) {
		 ImageAgent.mActivity = activity;
	 }
	 
    private static ImageAgent instance;
    
    /**
     * Lazily creates one instance on the first call, without locking; onActivityResult reaches
     * bitMap2File through it.
     */
    public static ImageAgent getInstance() {
        if (instance == null) {
            instance = new ImageAgent();
        }
        return instance;
    }
    
    public static final int NONE = 0;
    /**
     * onActivityResult compares against these request codes to tell a camera capture, a gallery
     * pick and a crop result apart. REQ_PERMISSION_TAKE_PHOTO does the same for
     * onRequestPermissionsResult.
     */
    public static final int PHOTOGRAPH = 601;
    public static final int OPENPHOTO = 602;
    public static final int PHOTOZOOM = 603;
    public static final int REQ_PERMISSION_TAKE_PHOTO = 1001;
    public static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * The saved avatar always has this fixed name, so each new crop replaces the previous file in
     * the external cache dir.
     */
    public static final String IMAGE_NAME = "playernewhead.jpg";

    /**
     * Requests whichever of CAMERA and WRITE_EXTERNAL_STORAGE are still missing, then launches the
     * capture only if both are already granted. When a request was made, the launch waits for
     * onRequestPermissionsResult to call this method again.
     */
    public void openCamera(){ // 权限动态获取
        Log.i("hgktexas","openCamera");
        //先判断有没有权限 ，没有就在这里进行权限的申请
        if (ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
    		Log.i("hgktexas","openCamera" + " fail no permission");
            //没有权限，则申请权限。
            ActivityCompat.requestPermissions(AppActivity.getInstance(),
                    new String[]{android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_TAKE_PHOTO);//自定义的code

        } else if (ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
    		Log.i("hgktexas","openCamera" + " fail no permission");
            ActivityCompat.requestPermissions(AppActivity.getInstance(),
                    new String[]{android.Manifest.permission.CAMERA}, REQ_PERMISSION_TAKE_PHOTO);//自定义的code
        } else if (ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
    		Log.i("hgktexas","openCamera" + " fail no permission");
            ActivityCompat.requestPermissions(AppActivity.getInstance(),
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_PERMISSION_TAKE_PHOTO);//自定义的code
        }
        //有权限，调用系统相机。
        if (ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED  /*动态判断权限*/
                && ContextCompat.checkSelfPermission(AppActivity.getInstance(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes to a fixed tempPhoto.jpg in the external cache dir. The PHOTOGRAPH
            // branch of onActivityResult rebuilds the same path to find it, so the two names must
            // stay in step.
            String filePath = AppActivity.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
            File tempFile = new File(filePath, "tempPhoto.jpg");
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //如果手机系统小于7.0
                uri =  Uri.fromFile(tempFile);
            } else {
                uri = FileProvider.getUriForFile(mActivity.getApplicationContext(), mActivity.getPackageName() + ".fileprovider", tempFile);
                // Each activity that can handle the capture intent gets read and write permission
                // on the URI, so whichever camera app the user picks can write the photo.
                List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            mActivity.startActivityForResult(cameraIntent, PHOTOGRAPH);//设置拍照后图片保存到文件中

        }
    }

    /**
     * Only REQ_PERMISSION_TAKE_PHOTO is handled. If no entry is denied, which includes an empty
     * grantResults, openCamera runs again and re-checks the permissions itself before launching.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(requestCode == REQ_PERMISSION_TAKE_PHOTO){
            boolean isAllGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if(isAllGranted){
                openCamera();
            }
        }
    }
    

    public void openPhoto(){
        Log.i("hgktexas","openPhoto");
          Intent intent = new Intent(Intent.ACTION_PICK, null);
          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,IMAGE_UNSPECIFIED);
          mActivity.startActivityForResult(intent, OPENPHOTO);
    }


    /**
     * Routes by request code: a finished capture or pick goes on to the crop, and the crop result
     * is saved and reported. The codes are -4 when the capture or pick did not complete, -3 when
     * the crop did not complete or returned no data, -2 when the crop result holds no bitmap, and
     * -1 when the file is absent after saving.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	if (requestCode == PHOTOGRAPH) {
    		if (resultCode == Activity.RESULT_OK) {
				String filePath = AppActivity.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
                File tempFile = new File(filePath, "tempPhoto.jpg");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { //如果手机系统小于7.0
                    startPhotoZoom(Uri.fromFile(tempFile));
                }else {
                    Uri contentUri = FileProvider.getUriForFile(mActivity.getApplicationContext(), mActivity.getPackageName() + ".fileprovider", tempFile);
                    startPhotoZoom(contentUri);
                }
			} else {
				jniNativeOnImageSaved(-4,  " cancel ", "", "");
			}
    	} else if(requestCode == OPENPHOTO){
    		if (resultCode == Activity.RESULT_OK && data != null) {
    			startPhotoZoom(data.getData());
    			Log.i("hgktexas","ImageAgent onActivityResult requestCode == " + requestCode);
			} else {
				jniNativeOnImageSaved(-4,  " cancel ", "", "");
			}
    		
   	  	} else if (requestCode == PHOTOZOOM) {

            Log.i("hgktexas","ImageAgent onActivityResult requestCode == " + requestCode);
   	  		if (resultCode == Activity.RESULT_OK && data != null) {
   	  			Bundle extras = data.getExtras();
   	  			// The crop activity puts the cropped bitmap here because startPhotoZoom sets
   	  			// return-data; a result without it is reported as a failed save.
   	  			Bitmap photo = extras != null ? extras.getParcelable("data") : null;
   	  			
   	  			if (photo != null) {
	   	  		    ByteArrayOutputStream stream = new ByteArrayOutputStream();
	   	  		    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
	   	  		    String filePath = AppActivity.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
	   	  		    File file=new File(filePath,IMAGE_NAME);
	   	  	       if(file.exists()){  
	   	  	           file.delete();    //删除掉原先的文件
	   	  	       }
	   	  		  
					// bitMap2File deletes and rewrites IMAGE_NAME itself and returns the file even
					// when writing failed, so exists() is the only success check. On success the
					// file name and directory are reported separately.
					file = getInstance().bitMap2File(photo);
					Log.i("hgktexas"," file 1    "  );
					if (file.exists()){
						Log.i("hgktexas"," file 2     exists"  );
						jniNativeOnImageSaved(0, "onImageAgentResult", IMAGE_NAME, filePath);
					}else{
						jniNativeOnImageSaved(-1, "onImageAgentResult  fail ", "", "");
					}
   	  			}else {
   	  				jniNativeOnImageSaved(-2, "save bitMapFile fail", "", "");
   	  			}
   	  		} else {
   	  			jniNativeOnImageSaved(-3, "extras == null", "", "");
   	  		}
   	  	}

    }

    /**
     * Writes bitmap as a JPEG at quality 75 to the path bitName, replacing any existing file. A
     * failure to create the file is ignored, and a failure to open the stream returns without
     * writing.
     */
    public void saveMyBitmap(String bitName, Bitmap bitmap){   
        File f  = new File(bitName);   
        if(f.exists()){  
            f.delete();  
        }  
        try {   
        	f.createNewFile();   
        } catch (IOException e) {   
        }   
        FileOutputStream fOut = null;   
        try {   
                fOut = new FileOutputStream(f);   
        } catch (FileNotFoundException e) {   
                e.printStackTrace();   
                return;
        }   
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fOut); 
        try {   
                fOut.flush();   
        } catch (IOException e) {   
                e.printStackTrace();   
        }   
        try {   
                fOut.close();   
        } catch (IOException e) {   
                e.printStackTrace();   
        }   
    }  

	/**
	 * Launches the crop activity on uri, asking for a 1:1 crop of 200x200 pixels returned inline
	 * as the "data" extra, which the PHOTOZOOM branch of onActivityResult reads.
	 */
	public void startPhotoZoom(Uri uri) {
	 // 注意：该处的单位是 PX
	 Intent intent = new Intent("com.android.camera.action.CROP");
	 intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
	 // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪

	 intent.putExtra("crop", "true");  
	 // aspectX aspectY 是宽高的比例，这里设置正方形
	 intent.putExtra("aspectX", 1);
	 intent.putExtra("aspectY", 1);
	 // outputX,outputY 是剪裁图片的宽高
	 intent.putExtra("outputX", 200);
	 intent.putExtra("outputY", 200);
	 intent.putExtra("scale", false);  //去黑边
	 intent.putExtra("return-data", true);
	 intent.putExtra("circleCrop ", "false");
	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
	     //添加这一句表示对目标应用临时授权该Uri所代表的文件
	     intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	 }
	 mActivity.startActivityForResult(intent, PHOTOZOOM);
	}

	/**
	 * Scales bmap to 200x200, writes it as a JPEG at quality 100 to IMAGE_NAME in the external
	 * cache dir, then recycles the scaled copy. Stream errors are logged, not thrown.
	 */
	public File bitMap2File(Bitmap bmap){
        String filePath = AppActivity.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
        File file = new File(filePath,IMAGE_NAME);
        Log.i("hgktexas",file.getAbsolutePath());
        if (file.exists()){
            file.delete();
        }

        try {
            Bitmap head = setBitMapSize(bmap,200,200);
            FileOutputStream outStream = new FileOutputStream(file);
            head.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            head.recycle();

        } catch (FileNotFoundException e) {
            Log.i("hgktexas",e.getMessage());
        	e.printStackTrace();

        } catch (IOException e) {
            Log.i("hgktexas",e.getMessage());
        	e.printStackTrace();
        }finally {
        	Log.i("hgktexas", "bitMap2File 3");
        	// returning here swallows any other failure and still hands back the file
        	return file;
        }
	}


	/**
	 * Each axis is scaled on its own, so the aspect ratio is not kept. For example, a 400x300
	 * source gets factors 0.5 and about 0.667 and still comes out 200x200. The true flag turns on
	 * filtering while scaling.
	 */
	public Bitmap setBitMapSize(Bitmap bmap,int newW,int newH){  //获取资源位图的宽高
		int srcWidth = bmap.getWidth();
		int srcHeight = bmap.getHeight();
		float scaleWidth=((float)newW)/srcWidth;
		float  scaleHeight=((float)newH)/srcHeight;

		Matrix matrix = new Matrix();  //通过Matrix类的postScale方法设置缩放比例
		matrix.postScale(scaleWidth, scaleHeight); //通过Bitmap的createBitmap方法创建一张新的位图。
		return Bitmap.createBitmap(bmap, 0, 0, srcWidth, srcHeight,matrix, true);
	}

	public static native void onImageSaved(final String path); 
    public static native void nativeOnImageSaved(final int errorCode, final String errorMsg, final String fileName, final String filePath);
	/**
	 * Posts an ImageSavedRunnable built from these values with runOnGLThread, so the work runs on
	 * the GL thread rather than the caller's.
	 */
	public void jniNativeOnImageSaved(final int errorCode, final String errorMsg, final String fileName, final String filePath) {
		Log.i("hgktexas", "jniNativeOnImageSaved");
		AppActivity.getInstance().runOnGLThread(new ImageSavedRunnable(this, errorCode, errorMsg, fileName, filePath));
	}
}
