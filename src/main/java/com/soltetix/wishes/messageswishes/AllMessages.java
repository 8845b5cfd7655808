/*
 * Shows a one-column list of messages passed in by the launching Intent, with a header, a back
 * control and a link to the Favourite screen. onCreate reads three parallel string lists from the
 * Intent extras (message ids, message texts and favourite flags) and hands them together to
 * MessagesRecycerAdapter. When a connection is reported and Welcome holds a banner id, a Facebook
 * banner is added to the admob container. Leaving through onBackPressed sends a Facebook
 * interstitial request before the activity finishes.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class AllMessages extends AppCompatActivity {
    MessagesRecycerAdapter adapter;
    RecyclerView recyclerMessages;
    InterstitialAd mInterstitialAd;
    RelativeLayout admob,Back,Fav;
    TextView HeadText;
    AdView mAdView;
    /**
     * These lists start empty, but onCreate replaces them with the Intent extras.
     * getStringArrayListExtra yields null for a key that was not supplied, so the adapter then
     * receives null.
     */
    ArrayList<String> msg_id = new ArrayList<>();
    ArrayList<String> message = new ArrayList<>();
    ArrayList<String> fav_id = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_messages);
        Intent intent = getIntent();
        msg_id = intent.getStringArrayListExtra("MSG_ID");
        message = intent.getStringArrayListExtra("MESSAGE");
        fav_id = intent.getStringArrayListExtra("FAVOURITE");
        HeadText = findViewById(R.id.txtHead);
        Typeface face = Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.otf");
        HeadText.setTypeface(face);
        HeadText.setText(R.string.app_name);
        // The banner is built only when the connection check passes and Welcome holds a banner id.
        // Otherwise the admob container stays empty.
        if(Internetconnection.checkConnection(this)){
            if(Welcome.facebook_banner_id!=null){
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this,Welcome.facebook_banner_id, AdSize.BANNER_HEIGHT_90);
                RelativeLayout adContainer = findViewById(R.id.admob);
                adContainer.addView(adView);
                adView.loadAd();
            }
        }
        Back = findViewById(R.id.rlBack);
        Fav = findViewById(R.id.rlFav);
        recyclerMessages = findViewById(R.id.recycler_messages);
        // A span count of 1 turns the grid into a plain one-column list.
        recyclerMessages.setLayoutManager(new GridLayoutManager(AllMessages.this,1));
        recyclerMessages.setHasFixedSize(true);
        adapter = new MessagesRecycerAdapter(AllMessages.this,msg_id,message,fav_id);
        recyclerMessages.setAdapter(adapter);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllMessages.this, Favourite.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Runs the default back handling, then requests an interstitial with this activity as its
     * context, then finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LoadAd();
        finish();
    }

    private void LoadAd() {
            if(Internetconnection.checkConnection(this)){
                if(Welcome.facebook_interstitial_id!= null){
                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, Welcome.facebook_interstitial_id);
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {}
                        @Override
                        public void onInterstitialDismissed(Ad ad) {}
                        @Override
                        public void onError(Ad ad, AdError adError) {}
                        // The ad is shown from the load callback, so it appears only once loading
                        // succeeds. onError does nothing, so a failed load shows no ad and is not
                        // retried.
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
}
