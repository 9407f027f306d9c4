/*
 * Turns each incoming push message that has a notification part into a local notification titled
 * with the app name. Tapping it reopens A_Main, and the notification then clears itself.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCM_MessageService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message that carries only data has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, A_Main.class);
        // If A_Main is already in the task, the activities above it are closed instead of another
        // copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0,builder.build());
    }
}
