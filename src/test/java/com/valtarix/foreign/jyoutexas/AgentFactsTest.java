/*
 * Checks AndroidAgent's device facts, store and browser jumps, and the Facebook signature and
 * event calls against Robolectric's shadowed system services. A jump starts an activity only when
 * some installed program resolves its intent, which installViewerFor arranges.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;

public class AgentFactsTest extends AppTestBase {

    /** Installs a program that opens intents like this one. */
    private void installViewerFor(Intent intent) {
        // The package manager reports a match only for a ResolveInfo whose activityInfo names a
        // package and a class.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "com.example.viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, viewer);
    }

    @Test
    public void facebookSignatureIsTheCertificatesSha1InStandardBase64() throws Exception {
        AndroidAgent.getFacebookSignatureAsync();
        idle();
        // With no signature on the package, the callback carries an empty value.
        assertEquals("nativeOnGetFacebookApplicationSignature()", last());

        byte[] certificate = {0x30, 0x0d, 0x06, 0x09, 0x2a, (byte) 0x86, 0x48};
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(certificate)};
        AndroidAgent.getFacebookSignatureAsync();
        idle();
        // Standard Base64, with + and / and padding, of the SHA-1 digest of the certificate bytes;
        // neither hex nor URL-safe Base64 would match.
        String expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate));
        assertEquals("nativeOnGetFacebookApplicationSignature(" + expected + ")", last());
    }

    @Test
    public void facebookEventIsLoggedWithItsParams() {
        // Spaces around keys and values are dropped, so "item = gold" gives key item and value
        // gold.
        FacebookMng.getInstance().facebookLogEvent("buy", "item = gold, n=3");
        Bundle params = FacebookMng.getInstance().mFacebookLogger.events.get("buy");
        assertEquals("gold", params.getString("item"));
        assertEquals("3", params.getString("n"));
    }

    @Test
    public void jumpToStoreOpensTheAppsStorePage() {
        // The test activity's package name must equal the id in this URI.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.valtarix.foreign.jyoutexas"));
        installViewerFor(store);
        AndroidAgent.jumpToStore();
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPageOpensInABrowserOrOnlyLogsWithoutOne() {
        String url = "https://example.test/privacy";
        AndroidAgent.jumpToPrivacyBroswer(url);
        // No program can open the link yet, so nothing starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        installViewerFor(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        AndroidAgent.jumpToPrivacyBroswer(url);
        assertEquals(Uri.parse(url), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void deviceFacts() {
        assertEquals(1, AndroidAgent.getChannelID());
        assertEquals(3203, AndroidAgent.getApkVersion());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AndroidAgent.getDeviceId());

        // The default is saved because setDefault changes it for the whole JVM.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("pt", "BR"));
        // Language and country join with a hyphen: pt and BR give "pt-BR".
        assertEquals("pt-BR", AndroidAgent.getLangCode());
        Locale.setDefault(locale);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 250 available blocks of the 4096 bytes the test assumes give 250 * 4096 / 1024 = 1000,
        // counted in kilobytes from available blocks, not the 300 free ones.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        assertEquals(250 * 4096 / 1024, AndroidAgent.getAvailableStorage());

        AndroidAgent.hgkTexasLog("hand 3");
        // The logged message is the text prefixed with "hgkTexasLog " under the tag hgktexas.
        assertTrue(ShadowLog.getLogsForTag("hgktexas").stream().anyMatch(log -> log.msg.equals("hgkTexasLog hand 3")));
    }

    @Test
    public void wifiLevelComesFromTheConnectionsRssiAndIsZeroWithWifiOff() {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setBSSID("02:00:00:00:00:01");
        // An RSSI of -50 must map to level 4. With Wi-Fi off the level is 0, whatever the
        // connection info says.
        shadowOf(connection).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(connection);
        wifi.setWifiEnabled(true);
        assertEquals(4, AndroidAgent.getWifiSignalLevel());
        wifi.setWifiEnabled(false);
        assertEquals(0, AndroidAgent.getWifiSignalLevel());
    }
}
