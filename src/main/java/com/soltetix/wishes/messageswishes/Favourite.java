/*
 * Shows the user's saved favourite messages in a one-column list, with an optional banner at the
 * top and an interstitial request on leaving. onCreate styles the header, adds the banner when
 * online and wires the back control. It then starts LoadFavourites, which reads ids, texts and
 * favourite ids from DatabaseAccess off the main thread and builds the adapter back on the main
 * thread. The adapter keeps the same list objects the activity holds, so removals made in the
 * adapter also change these fields.
 */
package com.soltetix.wishes.messageswishes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Favourite extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    AdView mAdView;
    RelativeLayout admob;
    TextView HeadText;
    RelativeLayout Back;

    /**
     * Parallel lists read by the same position; doInBackground replaces all three with fresh
     * database results, so the initial empty lists are only placeholders.
     */
    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> message = new ArrayList<String>();
    ArrayList<String> fav_id = new ArrayList<String>();

    RecyclerView recyclerFavourites;
    /**
     * Static, so the field outlives this activity instance and is reassigned on every load.
     */
    public static FavouritesRecycerAdapter adapter;

    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        HeadText = findViewById(R.id.txtHead);
        Typeface face = Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.otf");
        HeadText.setTypeface(face);

        // The banner is built only when the connection check passes and Welcome has supplied a
        // banner id; otherwise the admob container stays empty.
        if (Internetconnection.checkConnection(Favourite.this)) {
            if (Welcome.facebook_banner_id != null) {
                com.facebook.ads.AdView mAdView = new com.facebook.ads.AdView(this, Welcome.facebook_banner_id, AdSize.BANNER_HEIGHT_90);
                RelativeLayout adContainer = findViewById(R.id.admob);
                adContainer.addView(mAdView);
                mAdView.loadAd();
            }
        }

        Back = findViewById(R.id.rlBack);

        // Nothing is shown in the list until onPostExecute sets the adapter; until then the modal
        // spinner covers the screen.
        new LoadFavourites().execute();

        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The interstitial is only requested here; it appears later from onAdLoaded, whenever
        // loading finishes.
        super.onBackPressed();

        LoadAd();

        finish();
    }

    /**
     * Needs a connection and a non-null Welcome interstitial id, else it does nothing. The ad
     * shows itself as soon as it loads; onError is empty, so a failed load shows nothing.
     */
    private void LoadAd() {
        if (Internetconnection.checkConnection(Favourite.this)) {
            if (Welcome.facebook_interstitial_id != null) {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, Welcome.facebook_interstitial_id);
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                interstitialAd.loadAd();
            }
        }
    }

    private class LoadFavourites extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable spinner keeps the user out until onPostExecute dismisses it.
            pDialog = new ProgressDialog(Favourite.this, R.style.Theme_MyDialog);
            pDialog.setMessage("Getting Data...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(Favourite.this);
            databaseAccess.open();
            // Message texts and favourite ids are both looked up from this id list, and the
            // adapter reads all three lists by the same row position.
            msg_id = databaseAccess.getFavAll();
            message = databaseAccess.getMessage(msg_id);
            fav_id = databaseAccess.getFavID(msg_id);
            databaseAccess.close();

            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String result) {
            pDialog.dismiss();

            recyclerFavourites = findViewById(R.id.recycler_favourites);
            // A span count of 1 puts one item per row, so the grid behaves as a vertical list.
            recyclerFavourites.setLayoutManager(new GridLayoutManager(Favourite.this, 1));
            recyclerFavourites.setHasFixedSize(true);
            adapter = new FavouritesRecycerAdapter(Favourite.this, msg_id, message, fav_id);
            recyclerFavourites.setAdapter(adapter);
        }
    }
}
