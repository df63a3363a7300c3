/*
 * Turns Firebase Cloud Messaging pushes into system notifications and passes refreshed
 * registration tokens to the app. A message without a notification part is dropped. Otherwise its
 * title and body become the notification text. Any data entries become extras on a one-shot
 * pending intent that opens AppActivity on tap. The notification is built with or without a
 * channel depending on the Android version. New tokens are posted to AppActivity's UI thread only
 * while an activity instance exists.
 */
package org.cocos2dx.lua;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valtarix.foreign.jyoutexas.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Data-only messages end here, so their payload is neither shown nor delivered to the
        // activity.
        if(remoteMessage.getNotification() == null)
        {
            return;
        }

        Log.i("hgktexas", "From: " + (remoteMessage.getFrom() != null ? remoteMessage.getFrom() : "null"));
        Log.i("hgktexas", "Message Notification Body: " + (remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "null"));
        // A null body or title becomes an empty string, so the builder always receives non-null
        // text.
        String strNotificationBody = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "";
        String strNotificationTitle = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";

        PendingIntent pendingIntent = null;
        
        // Only messages carrying data get a tap action; otherwise pendingIntent stays null and the
        // notification opens nothing.
        if(remoteMessage.getData().size() > 0)
        {
            Log.i("hgktexas", "Message data payload: " + remoteMessage.getData().toString());
            // This path requires AppActivity.getInstance() to return a live instance when a data
            // message arrives.
            Intent intent = new Intent(AppActivity.getInstance().getApplicationContext(), AppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            // Each data pair becomes a string extra; for example, data {"room":"5"} yields extra
            // "room" = "5" on the launched activity.
            for(Map.Entry<String, String> mapDataPayloadEntry : remoteMessage.getData().entrySet())
            {
                intent.putExtra(mapDataPayloadEntry.getKey(), mapDataPayloadEntry.getValue());
            }
            final int PENDING_REQUEST_CODE = 1234;
            // A fixed request code with FLAG_ONE_SHOT gives a pending intent that can be sent only
            // once; FLAG_UPDATE_CURRENT puts this message's data in place of an earlier one's.
            final int FLAGS = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getActivity(AppActivity.getInstance(), PENDING_REQUEST_CODE, intent, FLAGS);
        }
        else
        {
            Log.i("hgktexas", "No Message data payload");
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Before Android 8.0 there are no channels, so the builder is created without a channel
        // id.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(strNotificationTitle)
                    .setContentText(strNotificationBody)
                    .setAutoCancel(true);

            if(pendingIntent != null)
            {
                notificationBuilder.setContentIntent(pendingIntent);
            }

            // DEFAULT_ALL enables the default sound, vibration and lights.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

            // A fixed id of 0 means each new push replaces the notification already shown instead
            // of adding another.
            int id = 0;

            notificationManager.notify(id, notificationBuilder.build());
        }
        else
        {
            // 알림채널 만들어서 NotificationManager등록(Android 8.0(오레오)이상)
            String channelId = "1";
            String channelName = "1";
            // The channel id and name are both "1"; IMPORTANCE_DEFAULT lets the notification play
            // sound.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // Running this on every message is harmless, because re-creating an existing channel
            // id keeps the user's settings for it.
            notificationManager.createNotificationChannel(notificationChannel);

            // 알림채널 아이디로 노티피케이션 빌더 생성
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

            notificationBuilder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(strNotificationTitle)
                    .setContentText(strNotificationBody)
                    .setAutoCancel(true);

            if(pendingIntent != null)
            {
                notificationBuilder.setContentIntent(pendingIntent);
            }

            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

            // 푸시알림을 호출하기 위해 NotificationManager클래스의 notify()메소드 호출
            int id = 0;

            notificationManager.notify(id, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token)
    {
        Log.i("hgktexas", "onNewToken token: " + token);
        
        // If no activity instance exists, the token is only logged and is not forwarded.
        if(AppActivity.getInstance() != null)
        {
            // TokenRunnable receives this service and the token and runs on the activity's UI
            // thread.
            AppActivity.getInstance().runOnUiThread(new TokenRunnable(this, token));
        }
    }
}
