/*
 * Home screen that reads the category ids and names from the database once, in onCreate, and shows
 * the names in a three-column grid. A banner goes above the grid only when the device is online
 * and Welcome has already set facebook_banner_id. The two lists are handed to HomeRecycerAdapter
 * as parallel lists, matched index for index.
 */
package com.soltetix.wishes.messageswishes;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;

import java.util.ArrayList;

/**
 * Home screen: the grid of message categories.
 */
public class MainActivity extends AppCompatActivity {
    HomeRecycerAdapter adapter;
    RecyclerView recyclerCategory;
    TextView HeadText;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> catogory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        HeadText = findViewById(R.id.txtHead);
        Typeface face = Typeface.createFromAsset(getAssets(), "SourceSansPro-Regular.otf");
        HeadText.setTypeface(face);
        HeadText.setText(R.string.app_name);
        // Both checks must pass for a banner to appear; when offline or when no id is set, the
        // admob container stays empty.
        if (Internetconnection.checkConnection(this)) {
            if (Welcome.facebook_banner_id != null) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Welcome.facebook_banner_id, AdSize.BANNER_HEIGHT_90);
                RelativeLayout adContainer = findViewById(R.id.admob);
                adContainer.addView(adView);
                adView.loadAd();
            }
        }
        // The database is opened only for the two reads and is closed before the grid is built, so
        // the adapter receives plain lists rather than an open connection.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        id = databaseAccess.getCategoryID();
        catogory = databaseAccess.getCategory();
        databaseAccess.close();
        recyclerCategory = findViewById(R.id.recycler_category);
        // Three columns, so the 42 shipped categories fill 14 rows.
        recyclerCategory.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        recyclerCategory.setHasFixedSize(true);
        adapter = new HomeRecycerAdapter(this, id, catogory);
        recyclerCategory.setAdapter(adapter);
    }
}
