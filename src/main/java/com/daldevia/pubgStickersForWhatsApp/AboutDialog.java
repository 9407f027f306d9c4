/*
 * Builds the dialog from string resources and shows it at once; the positive button has no
 * listener, so a tap only dismisses it.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Says what the app is; OK closes it.
 */
final class AboutDialog {
    static void show(Context context) {
        AlertDialog.Builder ALERT = new AlertDialog.Builder(context);
        ALERT.setTitle(R.string.about_us);
        ALERT.setMessage(R.string.about_message);
        ALERT.setPositiveButton(android.R.string.ok, null);
        ALERT.show();
    }
}
