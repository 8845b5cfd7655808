/*
 * Screen for one category's pages. It reads the page ids, titles and message counts from the
 * intent, shows the category name as the header and lists the pages in a single column. A banner
 * is added above the list when the device is online and an id is set. Leaving the screen, by the
 * on-screen back control or the system back key, requests an interstitial. Row taps are handled by
 * SubCategoryRecycerAdapter, which loads the chosen page's messages.
 */
package com.soltetix.wishes.messageswishes;

import android.content.Intent;
import android.graphics.Typeface;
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

import java.util.ArrayList;

/**
 * Pages of one category, with their message counts. HomeRecycerAdapter sends the lists as
 * Serializable extras under PG_ID, SUB and TOTAL, and the category name under CATEGORY.
 */
public class SubCategory extends AppCompatActivity {
    SubCategoryRecycerAdapter adapter;
    RecyclerView recyclerSub;
    RelativeLayout Back;
    TextView HeadText;
    ArrayList<String> pg_id = new ArrayList<>();
    ArrayList<String> sub = new ArrayList<>();
    ArrayList<String> total = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        Intent intent = getIntent();
        // The unchecked casts expect each extra to be an ArrayList of strings. The three lists are
        // parallel, index for index, and are passed by reference to the adapter.
        pg_id = (ArrayList<String>) intent.getSerializableExtra("PG_ID");
        sub = (ArrayList<String>) intent.getSerializableExtra("SUB");
        total = (ArrayList<String>) intent.getSerializableExtra("TOTAL");
        HeadText = findViewById(R.id.txtHead);
        Typeface face = Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.otf");
        HeadText.setTypeface(face);
        // The header shows the CATEGORY extra exactly as received.
        HeadText.setText(intent.getStringExtra("CATEGORY"));
        if (Internetconnection.checkConnection(this)) {
            if (Welcome.facebook_banner_id != null) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Welcome.facebook_banner_id, AdSize.BANNER_HEIGHT_90);
                RelativeLayout adContainer = findViewById(R.id.admob);
                adContainer.addView(adView);
                adView.loadAd();
            }
        }
        Back = findViewById(R.id.rlBack);
        recyclerSub = findViewById(R.id.recycler_sub);
        // A grid with one column lays the rows out as a plain vertical list.
        recyclerSub.setLayoutManager(new GridLayoutManager(SubCategory.this, 1));
        recyclerSub.setHasFixedSize(true);
        adapter = new SubCategoryRecycerAdapter(SubCategory.this, pg_id, sub, total);
        recyclerSub.setAdapter(adapter);
        // The on-screen back control routes through onBackPressed, so it follows the same path as
        // the system back key, including the interstitial request.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs the default back handling, then requests an interstitial, then finishes; the ad itself
     * is shown only once its load completes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoadAd();
        finish();
    }

    /**
     * Makes the same request as the message adapter, but with this activity as the context; when
     * offline or when no id is set, nothing is requested.
     */
    private void LoadAd() {
        if (Internetconnection.checkConnection(this)) {
            if (Welcome.facebook_interstitial_id != null) {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, Welcome.facebook_interstitial_id);
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {}
                    @Override
                    public void onInterstitialDismissed(Ad ad) {}
                    @Override
                    public void onError(Ad ad, AdError adError) {}
                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }
                    @Override
                    public void onAdClicked(Ad ad) {}
                    @Override
                    public void onLoggingImpression(Ad ad) {}
                });
                interstitialAd.loadAd();
            }
        }
    }
}
