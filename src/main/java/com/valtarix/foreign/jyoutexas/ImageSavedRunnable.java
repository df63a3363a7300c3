package com.valtarix.foreign.jyoutexas;

/**
 * filePath goes to the native filePathForDel parameter and fileName to thumbFilePath; keep this
 * mapping if the native signature changes.
 */
class ImageSavedRunnable implements Runnable{
    final ImageAgent imageAgent;
    final int resultCode;
    final String filePath;
    final String fileName;
    final String extra;

    ImageSavedRunnable(ImageAgent theImageAgent,int theResultCode,
                       String theFilePath,String theFileName,String theExtra){
        imageAgent=theImageAgent;
        resultCode=theResultCode;
        filePath=theFilePath;
        fileName=theFileName;
        extra=theExtra;
    }
    @Override
    public void run() {

        AndroidAgent.nativeOnImageSaved(resultCode,filePath,fileName,extra);
    }

}
