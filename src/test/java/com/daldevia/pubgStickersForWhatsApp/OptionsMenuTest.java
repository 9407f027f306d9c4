/*
 * Robolectric tests of the home screen's options menu: the store, rating, more-apps and share
 * items each start a chooser, exit finishes, privacy policy opens its screen, and about us shows a
 * dialog.
 */
package com.daldevia.pubgStickersForWhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    @Test
    public void storeShareAndExitItems() {
        // Each test launches the home screen fresh through the shared launcher helper.
        A_Main activity = A_MainTest.launch();
        String appUrl = activity.getString(R.string.app_url);

        // check_update and rating_dialog both open the app's own store URL.
        shadowOf(activity).clickMenuItem(R.id.check_update);
        assertEquals(appUrl, A_MainTest.nextChosen(activity).getDataString());
        assertEquals("You've Selecting Update App !", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.rating_dialog);
        assertEquals(appUrl, A_MainTest.nextChosen(activity).getDataString());

        shadowOf(activity).clickMenuItem(R.id.more_free_apps);
        // more_free_apps opens the app_store_url resource instead.
        assertEquals(activity.getString(R.string.app_store_url), A_MainTest.nextChosen(activity).getDataString());

        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent share = A_MainTest.nextChosen(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the message resource followed directly by the app URL, with no
        // separator added.
        assertEquals(activity.getString(R.string.app_sharing_message) + appUrl,
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPolicyOpensAndUpReturns() {
        A_Main activity = A_MainTest.launch();
        shadowOf(activity).clickMenuItem(R.id.privacy_policy);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), opened.getComponent().getClassName());

        // The started intent is replayed into a new activity, since Robolectric does not start it.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, opened).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The policy text is the first child of the layout root under the content frame.
        TextView shown = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy_text), shown.getText().toString());
        // Up on the policy screen finishes it.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void aboutUsShowsWhatTheAppIs() {
        A_Main activity = A_MainTest.launch();
        shadowOf(activity).clickMenuItem(R.id.about_us);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.about_message), message.getText().toString());
        // OK dismisses the about dialog once posted work has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
