/*
 * Base activity whose toolbar Up arrow behaves exactly like the Back button.
 */
package com.daldevia.pubgStickersForWhatsApp;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
