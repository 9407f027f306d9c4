package com.daldevia.pubgStickersForWhatsApp;

import android.os.Bundle;

/**
 * Shows the app's privacy policy; the Up arrow returns to the home screen.
 */
public class PrivacyPolicy extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        // Without this the action bar shows no Up arrow, so only Back leaves the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
