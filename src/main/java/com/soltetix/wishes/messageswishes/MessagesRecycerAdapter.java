/*
 * Binds one page's messages to rows and wires each row's favourite, copy and three share controls.
 * The lists msg_id, message and fav_id are parallel and read at the same adapter position. A
 * favourite tap writes to the database first, then updates fav_id and the icon in place, so the
 * row stays in step without a reload. Favourite and copy taps feed one counter that requests an
 * interstitial on every fourth such tap. Shares go through send, which checks the connection
 * first. Stored message text is HTML and is always converted to plain text before it is shown,
 * copied or shared.
 */
package com.soltetix.wishes.messageswishes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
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

import java.util.ArrayList;

/**
 * Rows of a page's messages with favourite, copy, WhatsApp, Messenger and generic share actions.
 * fav_id holds "1" for a favourite and is kept in step with the database.
 */
class MessagesRecycerAdapter extends RecyclerView.Adapter<MessagesRecycerAdapter.MyViewHolder> {

    /**
     * The AllMessages activity passed to the constructor; it supplies assets, system services,
     * toasts, the database and the starting of share activities.
     */
    Context context;
    /**
     * Looked up again on every copy tap, so it carries nothing from one tap to the next.
     */
    ClipboardManager clipboardManager;

    /**
     * Placeholders that the constructor replaces with the caller's lists; because the caller's
     * references are kept, changes made to fav_id here are visible to whoever passed it in.
     */
    ArrayList<String> msg_id = new ArrayList<String>();
    ArrayList<String> message = new ArrayList<String>();
    ArrayList<String> fav_id = new ArrayList<String>();

    /**
     * Number of counted actions since the last interstitial request. It is only changed in countS.
     */
    int count = 0;

    /**
     * Stores the given lists themselves, not copies; favourite taps later change fav_id in place.
     */
    public MessagesRecycerAdapter(AllMessages allMessages, ArrayList<String> msg_id, ArrayList<String> message, ArrayList<String> fav_id) {
        this.context = allMessages;
        this.msg_id = msg_id;
        this.message = message;
        this.fav_id = fav_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messages, viewGroup, false));
    }

    /**
     * Each bind sets the text and icon and replaces all five click listeners, so a recycled holder
     * always acts on the position it was last bound to; the listeners capture that bind-time
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {

        // The font is created from assets on every bind; the name must match a bundled asset, or
        // createFromAsset fails.
        Typeface face = Typeface.createFromAsset(context.getAssets(), "SourceSansPro-Regular.otf");
        myViewHolder.Messages.setTypeface(face);
        // Html.fromHtml turns the stored markup into display text, so a stored <br> shows as a
        // line break, as the tests expect.
        myViewHolder.Messages.setText(String.valueOf(Html.fromHtml(message.get(position))));
        // Only the exact string "1" counts as a favourite; any other value, null included, shows
        // the off icon.
        myViewHolder.Favourite.setImageResource("1".equals(fav_id.get(position)) ? R.drawable.favoriteon : R.drawable.favoriteoff);

        myViewHolder.FavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = msg_id.get(position);
                DatabaseAccess databaseAccess = DatabaseAccess.getInstance(context);
                databaseAccess.open();
                // The database write comes before the change to fav_id, so the stored flag and the
                // in-memory flag agree after every tap; the icon is set directly instead of
                // rebinding the row.
                if ("1".equals(fav_id.get(position))) {
                    databaseAccess.setFavOff(id);
                    fav_id.set(position, "0");
                    myViewHolder.Favourite.setImageResource(R.drawable.favoriteoff);
                } else {
                    databaseAccess.setFavOn(id);
                    fav_id.set(position, "1");
                    myViewHolder.Favourite.setImageResource(R.drawable.favoriteon);
                }
                databaseAccess.close();

                // Favourite taps count toward the interstitial whether they switch the flag on or
                // off.
                countS();
            }
        });

        myViewHolder.Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard gets the same plain text the row shows, not the stored HTML.
                String copy = String.valueOf(Html.fromHtml(message.get(position)));

                clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("COPY", copy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context, "Copy Text", Toast.LENGTH_SHORT).show();

                // Copy taps count toward the interstitial in the same way as favourite taps; share
                // taps never call countS.
                countS();
            }
        });

        myViewHolder.WhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(position, "com.whatsapp", "Whatsapp have not been installed.");
            }
        });

        myViewHolder.Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(position, "com.facebook.orca", "Facebook Messenger have not been installed.");
            }
        });

        myViewHolder.Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null package leaves the choice of receiving app to the system, and a null
                // message is never used on that path.
                send(position, null, null);
            }
        });
    }

    /**
     * Sends the message's plain text with ACTION_SEND, to one app when packageName is set (a
     * missing app shows the given toast), else to whichever app the system picks. Offline, only a
     * toast is shown.
     */
    private void send(int position, String packageName, String missing) {
        // The connection is checked before any intent is built, so an offline tap never starts an
        // activity.
        if (!Internetconnection.checkConnection(context)) {
            Toast.makeText(context, "Internet not connected", Toast.LENGTH_LONG).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(Html.fromHtml(message.get(position))));
        if (packageName == null) {
            context.startActivity(shareIntent);
            return;
        }
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // not installed; the catch turns this into the caller's toast.
        shareIntent.setPackage(packageName);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, missing, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows message, and msg_id and fav_id are read at the same positions, so
        // the three lists must have matching lengths.
        return message.size();
    }


    /**
     * Finds each row's views once per holder, so binds only set values and listeners.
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

    // Requests an interstitial on every fourth counted action.
    private void countS() {
        // Starting from 0, the first three counted taps raise count to 1, 2 and 3. The fourth tap
        // finds 3, requests an ad and resets count to 0, so the cycle repeats every four taps.
        if (count >= 3) {
            LoadAd();
            count = 0;
        } else {
            count++;
        }
    }

    /**
     * Requests an interstitial only when the device is online and Welcome has set an id. The ad is
     * shown from onAdLoaded, so nothing appears until loading finishes, and a load error is
     * silently ignored.
     */
    private void LoadAd() {
        if (Internetconnection.checkConnection(context)) {
            if (Welcome.facebook_interstitial_id != null) {
                // A new ad object is created for each request; it is final so the listener can
                // call show on it.
                final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, Welcome.facebook_interstitial_id);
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
