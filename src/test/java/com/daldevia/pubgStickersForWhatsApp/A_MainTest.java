/*
 * Robolectric tests of the home screen: launch state, the promo dialogs behind the app icons, and
 * the start button. launch and nextChosen are shared with the other test classes.
 */
package com.daldevia.pubgStickersForWhatsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class A_MainTest {

    /** Starts the app as the launcher does. */
    static A_Main launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the cast holds only while A_Main is the
        // launcher activity; setup runs it through create, start and resume.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (A_Main) Robolectric.buildActivity(A_Main.class, launcher).setup().get();
    }

    /** The intent that a chooser started by the activity offers. */
    static Intent nextChosen(Activity activity) {
        // Fails unless the next started activity is a chooser; the intent actually offered is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void launchStartsAnimationsAndRequestsAds() {
        A_Main activity = launch();
        // The start text blinks forever; each of the six icons has an animation set.
        Animation blink = activity.findViewById(R.id.start_text).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        int[] icons = {R.id.im1, R.id.im2, R.id.im3, R.id.im4, R.id.im5, R.id.im6};
        for (int icon : icons) {
            assertNotNull(activity.findViewById(icon).getAnimation());
        }
        // Both the banner and the interstitial must have started loading by the end of setup.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
        assertEquals(activity.getString(R.string.Inter_01), activity.interstitialAd.getAdUnitId());
        assertTrue(activity.interstitialAd.isLoading());
    }

    @Test
    public void appIconShowsPromoDialogLeadingToItsStorePage() {
        A_Main activity = launch();
        // Clicking the third icon shows a dialog titled with that app's name.
        activity.findViewById(R.id.im3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("App 3", title.getText().toString());
        // Back must leave the promo dialog open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work so the toast and dismissal are visible to the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("You're going to Play Store, please wait.....", ShadowToast.getTextOfLatestToast());
        Intent store = nextChosen(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent views the URL resource of the third app.
        assertEquals(activity.getString(R.string.app_3_url), store.getDataString());

        // The negative button only closes the dialog; no store intent is started.
        activity.findViewById(R.id.im6).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((AlertDialog) second).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startOpensStickerPacksAtOnceOrWhenTheAdCloses() {
        A_Main activity = launch();
        // With the interstitial not loaded, start opens the packs directly; a later onAdClosed
        // opens them too, each as a separate started activity.
        assertFalse(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.start_text).performClick();
        assertEquals(EntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.interstitialAd.getAdListener().onAdClosed();
        assertEquals(EntryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
