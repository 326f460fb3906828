/*
 * Creates the notification channel on Android 8 and later when it is missing, wraps an intent for
 * MessageActivity in a PendingIntent and posts one notification from the push bundle's "message"
 * and "type" strings.
 */
package com.obtarel.mj.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.obtarel.mj.MessageActivity;
import com.obtarel.mj.R;

/**
 * Shows a push message that no screen took as a notification; tapping it opens the messages with
 * "launchedViaNotification" and the message's "type".
 */
public class PushHandler {
    private static final String CHANNEL_ID = "push";
    private static final int NOTIFICATION_ID = 1;

    public static void handle(Context context, Bundle bundle) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android 8; on older versions NotificationCompat ignores the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed when context is not an Activity, and CLEAR_TOP drops screens above an
        // existing MessageActivity.
        Intent intent = new Intent(context, MessageActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("launchedViaNotification", true)
                .putExtra("type", bundle.getString("type"));
        // Request code 0 with UPDATE_CURRENT makes each push replace the extras of the previous
        // pending intent, and ONE_SHOT lets it fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.stat_notify)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(bundle.getString("message"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        // The fixed id 1 means a new push replaces a notification still shown instead of adding
        // another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
