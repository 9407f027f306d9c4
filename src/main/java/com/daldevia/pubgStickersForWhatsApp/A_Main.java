/*
 * Launch screen that shows a banner ad, animates the start text and six app icons, and routes the
 * user onward. Six near-identical handlers each ask in a dialog before opening another app's store
 * page through a chooser. The options menu offers update, rating, sharing, privacy policy, about
 * and exit actions. onCreate begins loading an interstitial that start() later shows if it is
 * ready. Whether that ad is shown and closed or was never ready, the user ends up in
 * EntryActivity, and start() depends on onCreate having created interstitialAd.
 */
package com.daldevia.pubgStickersForWhatsApp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class A_Main extends AppCompatActivity {
    /**
     * Reassigned for each of the six icons in onCreate, so afterwards it holds only the last one;
     * the animation field is reused the same way.
     */
    ImageView imageView;
    TextView startText;
    Animation animation;
    /**
     * Created and loaded in onCreate and read by start(); its close listener is what moves the
     * user on to EntryActivity after the ad.
     */
    InterstitialAd interstitialAd;

    //App1 Click URL
    public void app_1_url(View v) {
        // Public with a single View parameter, the signature Android needs for a layout onClick
        // handler; the dialog carries this app's icon and name resources and one fixed question.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_1);
        ALERT.setTitle(R.string.app_1_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        // Not cancelable, so Back and taps outside the dialog do not dismiss it; the user must
        // answer Yes or No.
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The target URL comes from a string resource, so changing which page opens needs
                // no code change.
                intent.setData(Uri.parse(getString(R.string.app_1_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                // Wrapping the intent in a chooser makes the system ask which app opens the link
                // each time instead of using a saved default.
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        // The empty listener still gives the dialog a No button; pressing it only closes the
        // dialog.
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();

    }

    //App2 Click URL
    public void app_2_url(View v) {
        // Same flow as app_1_url with the app_2 icon, name and URL resources; a change to one
        // handler has to be repeated in all six.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_2);
        ALERT.setTitle(R.string.app_2_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_2_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();
    }

    //App3 Click URL
    public void app_3_url(View v) {
        // Same flow as app_1_url with the app_3 icon, name and URL resources.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_3);
        ALERT.setTitle(R.string.app_3_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_3_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();
    }

    //App4 Click URL
    public void app_4_url(View v) {
        // Same flow as app_1_url with the app_4 icon, name and URL resources.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_4);
        ALERT.setTitle(R.string.app_4_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_4_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();
    }

    //App5 Click URL
    public void app_5_url(View v) {
        // Same flow as app_1_url with the app_5 icon, name and URL resources.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_5);
        ALERT.setTitle(R.string.app_5_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_5_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();
    }

    //App6 Click URL
    public void app_6_url(View v) {
        // Same flow as app_1_url with the app_6 icon, name and URL resources.
        AlertDialog.Builder ALERT = new AlertDialog.Builder(this);
        ALERT.setIcon(R.drawable.app_6);
        ALERT.setTitle(R.string.app_6_name);
        ALERT.setMessage("Download this App from Google Play Store free?");
        ALERT.setCancelable(false);

        ALERT.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_6_url)));
                Toast.makeText(getApplicationContext(), "You're going to Play Store, please wait.....", Toast.LENGTH_LONG).show();
                Intent chooser = Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
            }
        });
        ALERT.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ALERT.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, which would otherwise return null.
        setContentView(R.layout.a_main);

        //Admob Ad
        AdView a_main_adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is built with no options and starts loading as soon as the screen
        // opens.
        a_main_adView.loadAd(adRequest);

        //Start Text Animation
        startText = findViewById(R.id.start_text);
        // The start text runs the btn_animation resource; the animation field is then overwritten
        // by each icon animation below.
        animation = AnimationUtils.loadAnimation(this, R.anim.btn_animation);
        startText.startAnimation(animation);

        //Apps Icon Scaling Animation

        imageView = findViewById(R.id.im1);
        // Each icon loads its own Animation instance rather than sharing one object across the six
        // views, so each runs independently.
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        imageView = findViewById(R.id.im2);
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        imageView = findViewById(R.id.im3);
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        imageView = findViewById(R.id.im4);
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        imageView = findViewById(R.id.im5);
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        imageView = findViewById(R.id.im6);
        animation = AnimationUtils.loadAnimation(this, R.anim.app_icon_scaling);
        imageView.startAnimation(animation);

        //Admob Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Inter_01));
        AdRequest adRequest_01 = new AdRequest.Builder().build();
        // Loading starts here so the ad may be ready by the time start() is tapped; nothing in
        // this class loads it again.
        interstitialAd.loadAd(adRequest_01);
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Runs when the user dismisses the interstitial, so the ad path ends in
                // EntryActivity just as the no-ad path in start() does.
                Intent intent = new Intent(A_Main.this, EntryActivity.class);
                startActivity(intent);
            }
        });
    }


    //Options Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_all, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        Intent chooser;
        // Ids not listed here fall through the switch with no action, and the method still returns
        // true.
        switch (item.getItemId()) {
            // Update check and rating below both open the app_url page through a chooser; they
            // differ only in the toast.
            case R.id.check_update:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_url)));
                Toast.makeText(this, "You've Selecting Update App !", Toast.LENGTH_SHORT).show();
                chooser =  Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
                break;

            case R.id.more_free_apps:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_store_url)));
                Toast.makeText(this, "Find More Free Apps !", Toast.LENGTH_SHORT).show();
                chooser =  Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
                break;

            case R.id.share_app:
                String share = getResources().getString(R.string.app_sharing_message);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the sharing message followed directly by app_url, so any
                // separating space or line break has to sit at the end of the message resource.
                sendIntent.putExtra(Intent.EXTRA_TEXT, share + getString(R.string.app_url));
                sendIntent.setType("text/plain");
                Toast.makeText(this, "Share app with..", Toast.LENGTH_SHORT).show();
                chooser =  Intent.createChooser(sendIntent, "Share App Using..");
                startActivity(chooser);
                break;

            case R.id.rating_dialog:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.app_url)));
                chooser =  Intent.createChooser(intent, "Choose Play Store");
                startActivity(chooser);
                break;

            case R.id.privacy_policy:
                // Opens PrivacyPolicy directly, without a chooser, because it is an activity in
                // this app.
                intent = new Intent(this, PrivacyPolicy.class);
                startActivity(intent);
                break;

            case R.id.about_us:
                AboutDialog.show(this);
                break;

            case R.id.exit:
                // finishAffinity closes this activity and any below it in the task with the same
                // affinity, not just this screen.
                finishAffinity();
                break;
        }
        // True is returned for every item, so the framework treats all of them as handled here.
        return true;
    }

    //Start Button Click
    public void start(View v) {
        // isLoaded is false while the request is still loading or if it failed; the user then goes
        // straight to EntryActivity instead of waiting for an ad.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        else {
            Intent intent = new Intent(this, EntryActivity.class);
            startActivity(intent);
        }
    }
}
