/*
 * Lists the categories on the main screen, each row showing a name and an icon chosen by position,
 * and opens SubCategory when a row is tapped. A tap starts LoadPages, which reads the category's
 * page ids, totals and titles from DatabaseAccess in the background. It stores them in static
 * lists and then launches SubCategory with them as extras, followed by an interstitial request. id
 * and catogory are parallel: one position gives a category's database id and its display name.
 */
package com.soltetix.wishes.messageswishes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

class HomeRecycerAdapter extends RecyclerView.Adapter<HomeRecycerAdapter.MyViewHolder> {

    InterstitialAd mInterstitialAd;
    Context context;

    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> catogory = new ArrayList<String>();

    /**
     * Static, so the last loaded category's page data stays readable from other classes and is
     * overwritten on each tap.
     */
    public static ArrayList<String> sc_id = new ArrayList<String>();
    public static ArrayList<String> pg_id = new ArrayList<String>();
    public static ArrayList<String> pg_title = new ArrayList<String>();
    public static ArrayList<String> total = new ArrayList<String>();

    /**
     * Icons are matched to rows only by position across these 42 entries, so the category order
     * must follow this array, and a 43rd row would index past its end.
     */
    int icon[] = {R.drawable.fourthofjuly, R.drawable.anniversary, R.drawable.baby, R.drawable.birthday, R.drawable.breakup, R.drawable.christmas, R.drawable.congratulations, R.drawable.diwali, R.drawable.easter, R.drawable.engagement, R.drawable.farewell, R.drawable.fathersday, R.drawable.flirty, R.drawable.friendship, R.drawable.getwellsoon, R.drawable.goodday, R.drawable.goodevening, R.drawable.goodfriday, R.drawable.goodluck, R.drawable.goodmorning, R.drawable.goodnight, R.drawable.gaduation, R.drawable.halloween, R.drawable.inspirational, R.drawable.love, R.drawable.missingyou, R.drawable.mothersday, R.drawable.newyear, R.drawable.poems, R.drawable.prayers, R.drawable.sorry, R.drawable.stpatricksday, R.drawable.sympathy, R.drawable.thankyou, R.drawable.thanksgiving, R.drawable.thinkingofyou, R.drawable.valentinesday, R.drawable.veteransday, R.drawable.wedding, R.drawable.whatsapps, R.drawable.women, R.drawable.words};

    /**
     * Display name of the tapped category, set in the background and sent as the CATEGORY extra.
     */
    String category_t;

    ProgressDialog pDialog;

    public HomeRecycerAdapter(MainActivity mainActivity, ArrayList<String> id, ArrayList<String> catogory) {
        this.context = mainActivity;
        this.id = id;
        this.catogory = catogory;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.categorylist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        myViewHolder.Name.setText(catogory.get(position));

        // Glide shows the logo while the icon loads and again if loading fails.
        Glide.with(context).load(icon[position]).placeholder(R.drawable.logo).error(R.drawable.logo).into(myViewHolder.Image);

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position travels to the task as a string and is parsed back with
                // Integer.parseInt; row 3 becomes "3" and then index 3 again.
                String apppos = "" + position;
                new LoadPages().execute(apppos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return catogory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView Image;
        TextView Name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            Image = itemView.findViewById(R.id.imImage);
            Name = itemView.findViewById(R.id.txtCategory);

        }
    }

    private void LoadAd() {
        if (Internetconnection.checkConnection(context)) {
            if (Welcome.facebook_interstitial_id != null) {
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, Welcome.facebook_interstitial_id);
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

    private class LoadPages extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built from the adapter's context, so that context must be an activity;
            // it blocks input until onPostExecute.
            pDialog = new ProgressDialog(context, R.style.Theme_MyDialog);
            pDialog.setMessage("Getting Data...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            // Only the first argument is read; execute is always called here with exactly one.
            String apppos = args[0];

            DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
            databaseAccess.open();
            category_t = catogory.get(Integer.parseInt(apppos));
            // The category's database id, not its row position, selects the pages; totals and
            // titles are then derived from the returned page id list.
            pg_id = databaseAccess.getCategoryDetials(id.get(Integer.parseInt(apppos)));
            total = databaseAccess.getTotalSub(pg_id);
            pg_title = databaseAccess.getPageinfoID(pg_id);
            databaseAccess.close();

            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(String result) {
            pDialog.dismiss();

            Intent intent = new Intent(context, SubCategory.class);
            // ArrayList is Serializable, so these lists go through the Serializable overload of
            // putExtra.
            intent.putExtra("PG_ID", pg_id);
            intent.putExtra("SUB", pg_title);
            intent.putExtra("TOTAL", total);
            intent.putExtra("CATEGORY", category_t);
            context.startActivity(intent);

            // The ad request follows startActivity, so it loads while SubCategory opens and shows
            // whenever loading completes.
            LoadAd();

        }
    }
}
