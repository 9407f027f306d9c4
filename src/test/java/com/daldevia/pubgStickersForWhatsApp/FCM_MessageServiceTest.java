/*
 * Robolectric tests of the messaging service: a message with a notification body posts one
 * notification that opens the home screen, while a data-only message posts none.
 */
package com.daldevia.pubgStickersForWhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FCM_MessageServiceTest {

    /**
     * Builds the intent the messaging library delivers, carrying the text as the notification body
     * extra.
     */
    private static void receive(String body) {
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.body", body));
    }

    private static void receive(Intent message) {
        // Creates the service and hands it the message as start command 1 with no flags.
        Robolectric.buildService(FCM_MessageService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void messagePostsNotificationOpeningHome() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two messages leave a single notification showing the second text, so each posting
        // replaces the last.
        receive("First");
        receive("New stickers are here");

        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals("New stickers are here", shadowOf(notification).getContentText());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        // Tapping dismisses the notification, and the one-shot PendingIntent can be fired only
        // once.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(A_Main.class.getName(), opened.getComponent().getClassName());
        // CLEAR_TOP closes any activities above an existing home activity instead of stacking
        // another.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_ONE_SHOT) != 0);
    }

    @Test
    public void dataOnlyMessagePostsNoNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only a custom data extra, with no notification body.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("pack", "Faces"));

        assertEquals(0, shadowOf(manager).size());
    }
}
