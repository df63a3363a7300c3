/*
 * Holds an image-save result captured at construction and forwards it unchanged to
 * nativeOnImageSaved when run. Because the four values are final, the engine receives exactly what
 * was passed in.
 */
package com.valtarix.foreign.jyoutexas;

class ImageSavedRunnable implements Runnable{
    final ImageAgent imageAgent;
    final int resultCode;
    final String message;
    final String fileName;
    final String filePath;

    ImageSavedRunnable(ImageAgent theImageAgent,int theResultCode,
                       String theMessage,String theFileName,String theFilePath){
        imageAgent=theImageAgent;
        resultCode=theResultCode;
        message=theMessage;
        fileName=theFileName;
        filePath=theFilePath;
    }
    @Override
    public void run() {

        AndroidAgent.nativeOnImageSaved(resultCode,message,fileName,filePath);
    }

}
