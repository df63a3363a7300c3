/*
 * Exercises the sharing of ShareMng by answering the screens it opens and reading the recorded
 * nativeOnShareResult calls. Share type 1 goes through the system chooser, whose outcome depends
 * on how long the user stayed away rather than on the result code. Type 2 goes through the
 * Facebook share dialog, and other types share nothing. Snapshots are read from a screenshot file,
 * scaled to the requested size and decorated with overlays, and share images are looked up in the
 * update folders for the current version and language.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

public class ShareTest extends AppTestBase {
    /**
     * Overlays are comma-separated key=value lists; this one draws stamp.png at x=1, y=2, scaled
     * to 10 by 8, the numbers the Facebook test finds in the drawn photo.
     */
    private static final String STAMP = "type=pic,pic=stamp.png,x=1,y=2,width=10,height=8";
    private static final String TEXT = "type=text,text=Win,x=30,y=20,fontSize=12";

    private String answer(ShadowActivity.IntentForResult screen, int resultCode) {
        shadowOf(activity).receiveResult(screen.intent, resultCode, new Intent());
        idle();
        return last();
    }

    /** Puts a file under updateRes/1.2/res/<folder>/ui/share/ of the writable path, as an update does. */
    private static File updateFile(String folder, String name, byte[] content) throws Exception {
        // The path is the writable path, then updateRes, the version set by setApkVersion, res,
        // the language or common folder and ui/share; mkdirs is needed because a fresh writable
        // path has none of these folders.
        File file = new File(Cocos2dxHelper.getCocos2dxWritablePath() + "/updateRes/1.2/res/" + folder + "/ui/share/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The game's screenshot in the writable path, and its stamp in the update for version 1.2, "en". */
    private static String screenshotAndStamp() throws Exception {
        AndroidAgent.setApkVersion("1.2");
        AndroidAgent.setLangStr("en");
        updateFile("en", "stamp.png", png(4, 4));
        File shot = new File(Cocos2dxHelper.getCocos2dxWritablePath(), "shot.png");
        // The screenshot is 128 by 64, twice the 64 by 32 the shares ask for, so the shared
        // image's size shows that it was scaled.
        Files.write(shot.toPath(), png(128, 64));
        return shot.getPath();
    }

    private String drawnOnTheFacebookPhoto() {
        // Reads what ShareMng last handed to its Facebook share dialog; Robolectric's shadow
        // bitmap then describes the drawing done on the photo.
        SharePhotoContent content = (SharePhotoContent) ShareMng.getInstance().mShareDialog.shownContent;
        Bitmap photo = content.getPhotos().get(0).getBitmap();
        assertEquals(64, photo.getWidth());
        assertEquals(32, photo.getHeight());
        return shadowOf(photo).getDescription();
    }

    @Test
    public void textIsSharedThroughTheChooserAndTheAnswerTimedForTheResult() {
        AndroidAgent.shareWithImageText(1, 4, "bg.png", "Join me ", "stamp.png", "https://example.test/t");
        ShadowActivity.IntentForResult chooser = nextScreen();
        assertEquals(ShareMng.REQUEST_SHARE, chooser.requestCode);
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the text followed directly by the link, so the trailing space in
        // "Join me " is what separates them.
        assertEquals("Join me https://example.test/t", send.getStringExtra(Intent.EXTRA_TEXT));
        // Answered at once, even RESULT_OK is reported as -1, cancel, because the chooser's result
        // code does not decide the outcome.
        assertEquals("nativeOnShareResult(1, 4, -1, cancel)", answer(chooser, Activity.RESULT_OK));

        ShareMng.jniShareWithImageText(1, 5, "bg.png", "Join me ", "stamp.png", "https://example.test/t");
        // After three seconds on the main looper, even RESULT_CANCELED is reported as 0, success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("nativeOnShareResult(1, 5, 0, )", answer(nextScreen(), Activity.RESULT_CANCELED));
    }

    @Test
    public void linkIsSharedToFacebookWithTheDialogsResult() {
        AndroidAgent.shareWithImageText(2, 8, "bg.png", "Join me ", "stamp.png", "https://example.test/t");
        ShadowActivity.IntentForResult dialog = nextScreen();
        ShareLinkContent link = (ShareLinkContent) ShareMng.getInstance().mShareDialog.shownContent;
        assertEquals(Uri.parse("https://example.test/t"), link.getContentUrl());
        // The dialog maps RESULT_OK to 0, RESULT_CANCELED to -1 with cancel and other results to
        // -2 with failed, unlike the Facebook login, where cancel is -2.
        assertEquals("nativeOnShareResult(2, 8, 0, )", answer(dialog, Activity.RESULT_OK));
        // With no image, text or stamp, type 2 still opens the dialog for the link alone.
        AndroidAgent.shareWithImageText(2, 8, "", "", "", "https://example.test/t");
        assertEquals("nativeOnShareResult(2, 8, -1, cancel)", answer(nextScreen(), Activity.RESULT_CANCELED));
        AndroidAgent.shareWithImageText(2, 8, "", "", "", "https://example.test/t");
        assertEquals("nativeOnShareResult(2, 8, -2, failed)", answer(nextScreen(), Activity.RESULT_FIRST_USER));
    }

    @Test
    public void snapshotIsScaledAndSharedAsJpegThroughTheProvider() throws Exception {
        AndroidAgent.shareWithSnapshot(1, 9, screenshotAndStamp(), 64, 32, new String[] {STAMP, TEXT});
        ShadowActivity.IntentForResult chooser = nextScreen();
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image reaches the receiving app as a content URI of the app's provider, pointing at
        // share.jpg in the external cache.
        assertEquals("content://com.valtarix.foreign.jyoutexas.provider/external_cache/share.jpg", stream.toString());
        Bitmap shared = BitmapFactory.decodeFile(new File(activity.getExternalCacheDir(), "share.jpg").getPath());
        assertEquals(64, shared.getWidth());
        assertEquals(32, shared.getHeight());
        assertEquals("nativeOnShareResult(1, 9, -1, cancel)", answer(chooser, Activity.RESULT_CANCELED));
    }

    @Test
    public void snapshotIsSharedToFacebookWithItsOverlaysDrawnAndTheBadOnesSkipped() throws Exception {
        // The list mixes an entry without a type, a picture whose file does not exist and an empty
        // text with good entries; the dialog still opens and the good stamp is still drawn.
        String[] overlays = {"pic=stamp.png,x=7,y=7", "type=pic,pic=gone.png,x=5,y=5,width=3,height=3", TEXT, "type=text,text=", STAMP};
        ShareMng.jniShareWithSnapshot(2, 9, screenshotAndStamp(), 64, 32, overlays);
        ShadowActivity.IntentForResult dialog = nextScreen();
        // Robolectric's legacy graphics record a drawn bitmap in the description of the bitmap drawn on.
        assertTrue(drawnOnTheFacebookPhoto().contains("at (1.0,2.0) with height=8.0 and width=10.0"));
        assertEquals("nativeOnShareResult(2, 9, 0, )", answer(dialog, Activity.RESULT_OK));
    }

    @Test
    public void missingScreenshotOrUnknownTypeSharesNothing() {
        // A screenshot path that does not exist and share type 3 both end without a screen or a
        // native call.
        AndroidAgent.shareWithSnapshot(1, 9, "/no/such/shot.png", 64, 32, new String[] {STAMP});
        AndroidAgent.shareWithImageText(3, 9, "", "", "", "https://example.test/t");
        idle();
        assertNull(nextScreen());
        assertTrue(NativeCallbacks.calls.isEmpty());
    }

    @Test
    public void shareImageIsFoundInTheLanguageUpdateBeforeTheCommonOne() throws Exception {
        AndroidAgent.setApkVersion("1.2");
        AndroidAgent.setLangStr("en");
        File en = updateFile("en", "badge.png", "en".getBytes(StandardCharsets.UTF_8));
        updateFile("common", "badge.png", "common".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = ShareMng.getInstance().getShareImageFile("badge.png")) {
            assertEquals("en", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Once the language copy is gone, the common folder's copy is used, and a name found in
        // neither folder gives null.
        en.delete();
        try (InputStream in = ShareMng.getInstance().getShareImageFile("badge.png")) {
            assertEquals("common", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertNull(ShareMng.getInstance().getShareImageFile("none.png"));
    }
}
