/*
 * Checks FirebaseMng's analytics, user properties and notification token, the messaging service's
 * notifications, and how AppActivity hands deep links and notification data to SchemeMgr. Event
 * params are given as one comma-separated "key=value" string that reaches both Firebase and
 * TalkingData. Scheme events wait until setUiInitialized and then reach native code as
 * nativeOnSchemeEvent; events after that go out at once.
 */
package com.valtarix.foreign.jyoutexas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.RemoteMessage;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.MyFirebaseMessagingService;
import org.cocos2dx.lua.NativeCallbacks;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.Set;

public class FirebaseSchemeTest extends AppTestBase {

    private FirebaseAnalytics analytics() {
        return FirebaseMng.getInstance().mFirebaseAnalytics;
    }

    private static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Takes keys and values alternately, so the count must be even.
     */
    private static Bundle message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void logEventReachesFirebaseAndTalkingDataWithItsParams() {
        AndroidAgent.firebaseLogEvent("win", "chips = 200, table=vip");
        // Spaces around names and values are trimmed: "chips = 200" becomes chips and 200.
        Bundle params = analytics().events.get("win");
        assertEquals("200", params.getString("chips"));
        assertEquals("vip", params.getString("table"));
        assertEquals(Map.of("chips", "200", "table", "vip"), TalkingDataGA.events.get("win"));
    }

    @Test
    public void pairsWithoutExactlyOneEqualsAreDropped() {
        // "a" has no equals sign and "c=2=3" has two, so only b=1 survives, in both libraries.
        AndroidAgent.firebaseLogEvent("fold", "a, b=1, c=2=3");
        assertEquals(Set.of("b"), analytics().events.get("fold").keySet());
        assertEquals(Map.of("b", "1"), TalkingDataGA.events.get("fold"));
    }

    @Test
    public void useridSetsTheUserIdAndOtherKeysAProperty() {
        // The key userid sets Firebase's user id instead of a property, so only vip lands in
        // userProperties.
        AndroidAgent.firebaseSetUserProperty("userid", "u7");
        AndroidAgent.firebaseSetUserProperty("vip", "3");
        assertEquals("u7", analytics().userId);
        assertEquals(Map.of("vip", "3"), analytics().userProperties);
    }

    @Test
    public void requestedTokenIsHandedOnAndANewOneReplacesIt() {
        // Empty before any request: no token is fetched until one is asked for.
        assertEquals("", AndroidAgent.getNotificationToken());
        AndroidAgent.requestNotificationToken();
        idle();
        String token = AndroidAgent.getNotificationToken();
        assertFalse(token.isEmpty());
        assertEquals("nativeOnUpdateNotificationToken(" + token + ")", last());

        // A token from the service replaces the cached one and is sent to native code again.
        service().onNewToken("fresh-token");
        idle();
        assertEquals("nativeOnUpdateNotificationToken(fresh-token)", last());
        assertEquals("fresh-token", AndroidAgent.getNotificationToken());
    }

    @Test
    public void withoutPlayServicesEveryCallOnlyLogs() {
        // A manager that was never initialized has no analytics instance, as without Play
        // services. Every call must then change nothing and send nothing.
        FirebaseMng.instance = new FirebaseMng();
        AndroidAgent.firebaseLogEvent("win", "chips=1");
        AndroidAgent.firebaseSetUserProperty("userid", "u7");
        AndroidAgent.requestNotificationToken();
        idle();
        assertEquals("", AndroidAgent.getNotificationToken());
        assertNull(analytics());
        assertTrue(NativeCallbacks.calls.isEmpty());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheAppWithItsData() {
        // Keys starting with "notification." become the title and body. The remaining data goes
        // into the tap intent.
        service().onMessageReceived(new RemoteMessage(message("from", "sender",
                "notification.title", "Table ready", "notification.body", "Join now", "room", "7")));
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Table ready", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Join now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tapped.getComponent().getClassName());
        // The saved tap intent is launched as the system would launch it. The event is exactly
        // room=7, so its extras hold only the data key, not from or the notification keys.
        launch(tapped);
        // Launching alone sends nothing; setUiInitialized releases the held event.
        AndroidAgent.setUiInitialized();
        idle();
        assertTrue(NativeCallbacks.calls.contains("nativeOnSchemeEvent(room=7)"));
    }

    @Test
    public void aLaterPushOpensTheAppWithItsOwnData() {
        service().onMessageReceived(new RemoteMessage(message("notification.title", "A", "room", "7")));
        service().onMessageReceived(new RemoteMessage(message("notification.title", "B", "room", "8")));
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // The notification must carry the later message's room, not a pending intent left from the
        // first message.
        assertEquals("8", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("room"));
    }

    @Test
    public void messageWithoutNotificationPostsNothing() {
        service().onMessageReceived(new RemoteMessage(message("from", "sender", "room", "7")));
        // With no notification keys, the message posts nothing.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void deepLinkIsHeldUntilTheUiIsReadyUnlessCleared() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jyoutexas://table?id=5"));
        launch(link);
        // The link is held, not sent, while the UI is not ready.
        assertTrue(NativeCallbacks.calls.isEmpty());
        AndroidAgent.setUiInitialized();
        idle();
        assertEquals("nativeOnSchemeEvent(jyoutexas://table?id=5)", NativeCallbacks.calls.get(0));

        launch(link);
        // Clearing before the UI is ready drops the held link for good.
        AndroidAgent.clearSchemeEvent();
        AndroidAgent.setUiInitialized();
        idle();
        assertFalse(NativeCallbacks.calls.contains("nativeOnSchemeEvent(jyoutexas://table?id=5)"));
    }

    @Test
    public void schemeEventAfterTheUiIsReadyGoesOutAtOnce() {
        AndroidAgent.setUiInitialized();
        idle();
        // With the UI already ready, an event from onNewIntent is sent without waiting.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jyoutexas://friend?card=3")));
        idle();
        assertEquals("nativeOnSchemeEvent(jyoutexas://friend?card=3)", last());
    }
}
