/*
 * Binds each favourite message to a row and gives that row its actions: unfavourite after
 * confirmation, copy to the clipboard, send to one of two fixed app packages, or a generic text
 * share. The lists come from the caller by reference and are indexed by adapter position;
 * getItemCount follows message, so msg_id must be at least as long. Removing, copying and
 * answering NO in the dialog each pass through countS, which requests an interstitial on every
 * fourth counted action; the three sending buttons do not count.
 */
package com.soltetix.wishes.messageswishes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

class FavouritesRecycerAdapter extends RecyclerView.Adapter<FavouritesRecycerAdapter.MyViewHolder> {

    Context context;
    InterstitialAd mInterstitialAd;
    ClipboardManager clipboardManager;

    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> message = new ArrayList<String>();
    ArrayList<String> fav_id = new ArrayList<String>();

    /**
     * Actions counted since the last interstitial request, shared by all rows of this adapter and
     * reset only by countS.
     */
    int count = 0;

    /**
     * Stores the caller's lists themselves, so edits made here are seen by the activity and the
     * reverse.
     */
    public FavouritesRecycerAdapter(Favourite favourite, ArrayList<String> msg_id, ArrayList<String> message, ArrayList<String> fav_id) {
        this.context = favourite;
        this.msg_id = msg_id;
        this.message = message;
        this.fav_id = fav_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messages, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {

        Typeface face = Typeface.createFromAsset(context.getAssets(), "SourceSansPro-Regular.otf");
        myViewHolder.Messages.setTypeface(face);

        final String msgMain = message.get(position);
        // Stored messages may hold HTML; Html.fromHtml renders it and String.valueOf keeps only
        // the text, so for example "<b>Hi</b>" shows as "Hi".
        final String MESSAGES = String.valueOf(Html.fromHtml(msgMain));
        myViewHolder.Messages.setText(MESSAGES);

        // Every row in this list is a favourite, so the icon is always set to its on state.
        myViewHolder.Favourite.setImageResource(R.drawable.favoriteon);

        // Removal happens only after the user confirms with YES; the dialog cannot be dismissed
        // without choosing a button.
        myViewHolder.FavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme);
                alertDialog.setMessage("Are you sure to remove your favourite message?");
                alertDialog.setCancelable(false);

                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the value captured when this row was last bound.
                        String id = msg_id.get(position);
                        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
                        databaseAccess.open();
                        // The database flag is cleared first, then the same index is dropped from
                        // msg_id and message; notifyDataSetChanged rebinds every row so the
                        // listeners capture the shifted positions.
                        databaseAccess.setFavOff(id);
                        msg_id.remove(position);
                        message.remove(position);
                        notifyDataSetChanged();
                        databaseAccess.close();

                        // The YES and NO paths each count once, so confirming or cancelling both
                        // advance toward the next interstitial.
                        countS();
                    }
                });

                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        countS();
                    }
                });

                alertDialog.show();
            }
        });

        myViewHolder.Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String MESSAGES = message.get(position);
                // The copied text is the same plain-text form the row displays.
                String copy = String.valueOf(Html.fromHtml(MESSAGES));

                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("COPY", copy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "Copy Text", Toast.LENGTH_SHORT).show();

                countS();
            }
        });

        myViewHolder.WhatsApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The connection check gates the send; offline, only a toast is shown.
                if (Internetconnection.checkConnection(context)) {

                    String MESSAGES = message.get(position);
                    String copy = String.valueOf(Html.fromHtml(MESSAGES));

                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    // setPackage limits the intent to one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException, which is caught and reported
                    // with a toast.
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, copy);
                    try {
                        context.startActivity(whatsappIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Internet not connected", Toast.LENGTH_LONG).show();
                }
            }
        });

        myViewHolder.Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Internetconnection.checkConnection(context)) {
                    String MESSAGES = message.get(position);
                    String copy = String.valueOf(Html.fromHtml(MESSAGES));

                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Same flow as the previous button, aimed at a different package.
                    share.setPackage("com.facebook.orca");
                    share.putExtra(Intent.EXTRA_TEXT, copy);

                    share.setType("text/plain");

                    try {
                        context.startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Facebook Messenger have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Internet not connected", Toast.LENGTH_LONG).show();
                }
            }
        });

        myViewHolder.Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Internetconnection.checkConnection(context)) {
                    String MESSAGES = message.get(position);
                    String copy = String.valueOf(Html.fromHtml(MESSAGES));
                    // No package is set, so the system decides which app receives the text.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, copy);
                    shareIntent.setType("text/plain");
                    context.startActivity(shareIntent);
                } else {
                    Toast.makeText(context, "Internet not connected", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows message, which shrinks when a favourite is removed.
        return message.size();
    }


    /**
     * Looks up the row's text, favourite icon and five clickable action containers once per
     * inflated row, so binding can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView Messages;
        ImageView Favourite;
        LinearLayout FavouriteButton, Copy, WhatsApp, Facebook, Share;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            Messages = itemView.findViewById(R.id.txtMessage);
            Favourite = itemView.findViewById(R.id.imFav);
            FavouriteButton = itemView.findViewById(R.id.llFav);
            Copy = itemView.findViewById(R.id.llCopy);
            WhatsApp = itemView.findViewById(R.id.llWhatsapp);
            Facebook = itemView.findViewById(R.id.llFacebook);
            Share = itemView.findViewById(R.id.llShare);

        }
    }

    // Shows an interstitial on every fourth counted action
    private void countS() {
        // count runs 0, 1, 2, 3: the first three calls increment it, and the fourth sees 3,
        // requests an ad and resets to 0.
        if (count >= 3) {
            LoadAd();
            count = 0;
        } else {
            count++;
        }
    }

    /**
     * Builds a new interstitial on each call and shows it once loaded; requires a connection and a
     * non-null Welcome interstitial id, and load errors are ignored.
     */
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
}
