/*
 * Launcher step with no layout of its own. It copies the banner and interstitial ids from string
 * resources into static fields, starts MainActivity, and then finishes, so pressing back on the
 * home screen does not return here.
 */
package com.soltetix.wishes.messageswishes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher activity. It sets the ad placement ids that every screen reads, then opens the home
 * screen.
 */
public class Welcome extends AppCompatActivity {

    /**
     * Static fields, so every screen and adapter reads the same values; they stay null until this
     * onCreate runs, and the readers skip their ads while they are null.
     */
    public static String facebook_banner_id;
    public static String facebook_interstitial_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebook_banner_id = getString(R.string.facebook_banner_id);
        facebook_interstitial_id = getString(R.string.facebook_interstitial_id);
        startActivity(new Intent(Welcome.this, MainActivity.class));
        finish();
    }
}
