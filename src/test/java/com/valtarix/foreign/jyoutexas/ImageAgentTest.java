/*
 * Walks ImageAgent's head-picture flow through the shadowed activity. Either the camera, once
 * camera and storage permissions are granted, or the gallery yields an image. A crop screen
 * follows, and the cropped bitmap is saved as playernewhead.jpg in the external cache dir. Each
 * screen is answered through AppActivity.onActivityResult, and the outcome reaches native code as
 * nativeOnImageSaved with a result code.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;

public class ImageAgentTest extends AppTestBase {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * One grant for each entry of PERMISSIONS, in the same order.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    /** Answers a screen as its device program does and gives the next screen that opens, if any. */
    private ShadowActivity.IntentForResult answer(ShadowActivity.IntentForResult screen, int resultCode, Intent data) {
        // The result goes through AppActivity's onActivityResult, so it is routed by the screen's
        // request code as in the app.
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        // Runs the work the agent posted to the main looper before the next screen is read.
        idle();
        return nextScreen();
    }

    private void askForThePermissions() {
        AndroidAgent.openCamera();
        // Both permissions are asked for in one request.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("the system's permission screen", ImageAgent.REQ_PERMISSION_TAKE_PHOTO, nextScreen().requestCode);
        // Only the permission screen opened; the camera waits for the answer.
        assertNull(nextScreen());
    }

    private ShadowActivity.IntentForResult grantAndOpenCamera() {
        askForThePermissions();
        // Permissions are granted in the shadow before the answer arrives, so a later check of the
        // granted state also passes.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        // Called on the activity, so AppActivity forwards the answer as it would forward the
        // system's.
        activity.onRequestPermissionsResult(ImageAgent.REQ_PERMISSION_TAKE_PHOTO, PERMISSIONS, GRANTED);
        return nextScreen();
    }

    private void cropAndCheckTheSavedHead(ShadowActivity.IntentForResult crop, Uri image) throws Exception {
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(image, crop.intent.getData());
        // The crop screen returns its picture as a Bitmap extra named data. Its 320 by 240 size
        // shows that a non-square crop is still saved square.
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        answer(crop, Activity.RESULT_OK, cropped);

        String cacheDir = activity.getExternalCacheDir().getAbsolutePath();
        // Code 0, then the file name and the folder it was written to.
        assertEquals("nativeOnImageSaved(0, onImageAgentResult, playernewhead.jpg, " + cacheDir + ")", last());
        File head = new File(cacheDir, "playernewhead.jpg");
        byte[] magic = new byte[2];
        try (FileInputStream in = new FileInputStream(head)) {
            in.read(magic);
        }
        // The file must start with these two bytes; carrying the .jpg name is not enough.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, magic);
        Bitmap saved = BitmapFactory.decodeFile(head.getPath());
        // The saved head is 200 by 200, whatever size the crop returned.
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void cameraPhotoIsCroppedAndSavedAsTheHead() throws Exception {
        ShadowActivity.IntentForResult camera = grantAndOpenCamera();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(ImageAgent.PHOTOGRAPH, camera.requestCode);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to tempPhoto.jpg in the external cache through the app's FileProvider,
        // not to a file path.
        assertEquals("content://com.valtarix.foreign.jyoutexas.fileprovider/external_cache/tempPhoto.jpg", photo.toString());
        cropAndCheckTheSavedHead(answer(camera, Activity.RESULT_OK, null), photo);
    }

    @Test
    public void galleryImageIsCroppedAndSavedAsTheHead() throws Exception {
        AndroidAgent.openPhoto();
        ShadowActivity.IntentForResult gallery = nextScreen();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/5");
        // The crop screen must open the picked image's own URI.
        cropAndCheckTheSavedHead(answer(gallery, Activity.RESULT_OK, new Intent().setData(picked)), picked);
    }

    private ShadowActivity.IntentForResult cropOfAPickedImage() {
        AndroidAgent.openPhoto();
        return answer(nextScreen(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
    }

    @Test
    public void cancelledOrFailedStepsReportTheirCodes() {
        answer(grantAndOpenCamera(), Activity.RESULT_CANCELED, null);
        // Cancelling the camera gives -4.
        assertEquals("nativeOnImageSaved(-4,  cancel , , )", last());

        AndroidAgent.openPhoto();
        ShadowActivity.IntentForResult gallery = nextScreen();
        answer(gallery, Activity.RESULT_CANCELED, null);
        assertEquals("nativeOnImageSaved(-4,  cancel , , )", last());

        answer(cropOfAPickedImage(), Activity.RESULT_CANCELED, null);
        // A cancelled crop returns no data, so its extras are null: -3.
        assertEquals("nativeOnImageSaved(-3, extras == null, , )", last());
        answer(cropOfAPickedImage(), Activity.RESULT_OK, new Intent());
        // Extras without a data bitmap fail to save with -2, as does a non-bitmap extra named
        // output.
        assertEquals("nativeOnImageSaved(-2, save bitMapFile fail, , )", last());
        answer(cropOfAPickedImage(), Activity.RESULT_OK, new Intent().putExtra("output", "none"));
        assertEquals("nativeOnImageSaved(-2, save bitMapFile fail, , )", last());
    }

    @Test
    public void deniedPermissionStartsNoCamera() {
        askForThePermissions();
        // Denying one of the two permissions is enough to start no camera.
        activity.onRequestPermissionsResult(ImageAgent.REQ_PERMISSION_TAKE_PHOTO, PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(nextScreen());
    }
}
