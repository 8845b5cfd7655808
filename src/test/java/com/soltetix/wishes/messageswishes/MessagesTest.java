/*
 * Robolectric tests of the message rows' actions. They cover switching a favourite on and off and
 * keeping it after leaving, copying to the clipboard, the three shares with and without their
 * target apps, offline behaviour, the interstitial on every fourth counted tap, and the favourites
 * screen with its remove confirmation. Each test opens page 4 of the third category, whose
 * messages are 9, 10 and 11, and works on its rows.
 */
package com.soltetix.wishes.messageswishes;

import static com.soltetix.wishes.messageswishes.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Favourites, copy, shares and interstitials of the message lists. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Returns the resource id the favourite icon's drawable was created from, so a test can tell
     * the on icon from the off icon.
     */
    private static int favIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imFav)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the control and returns the next activity intent the application recorded, or null
     * when nothing was started, as happens offline or when the target app is missing.
     */
    private static Intent shareFrom(View row, int control) {
        row.findViewById(control).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Favourite openFavourites(AllMessages messages) throws Exception {
        messages.findViewById(R.id.rlFav).performClick();
        Favourite favourite = Robolectric.buildActivity(Favourite.class, next()).setup().get();
        // Opening the favourites screen must show the same loading dialog as opening a page.
        assertEquals("Getting Data...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        return favourite;
    }

    @Test
    public void favouriteSwitchesOnAndOffAndSurvivesLeaving() throws Exception {
        AllMessages messages = page(2, 0);
        assertEquals(R.drawable.favoriteoff, favIcon(row(messages, R.id.recycler_messages, 0)));
        // A tap must switch the icon at once, without reopening the page.
        row(messages, R.id.recycler_messages, 0).findViewById(R.id.llFav).performClick();
        assertEquals(R.drawable.favoriteon, favIcon(row(messages, R.id.recycler_messages, 0)));
        messages.findViewById(R.id.rlBack).performClick();

        // Reopening the page reloads the flags from the database, so the first message must come
        // back marked as a favourite.
        messages = page(2, 0);
        assertEquals(asList("1", "0", "0"), messages.getIntent().getStringArrayListExtra("FAVOURITE"));
        assertEquals(R.drawable.favoriteon, favIcon(row(messages, R.id.recycler_messages, 0)));
        row(messages, R.id.recycler_messages, 0).findViewById(R.id.llFav).performClick();
        assertEquals(R.drawable.favoriteoff, favIcon(row(messages, R.id.recycler_messages, 0)));
        // Switching the favourite off is confirmed the same way, on a fresh load of the page.
        assertEquals(asList("0", "0", "0"), page(2, 0).getIntent().getStringArrayListExtra("FAVOURITE"));
    }

    @Test
    public void copyPutsPlainTextOnTheClipboard() throws Exception {
        row(page(2, 0), R.id.recycler_messages, 1).findViewById(R.id.llCopy).performClick();
        ClipData clip = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Both the clip label and the plain text, with the break as a newline, are checked.
        assertEquals("COPY", clip.getDescription().getLabel());
        assertEquals("Tiny hands, tiny feet, a heart full of love.\nCongratulations!", clip.getItemAt(0).getText().toString());
        assertEquals("Copy Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesSendPlainTextToTheirAppOrSayItIsMissing() throws Exception {
        View row = row(page(2, 0), R.id.recycler_messages, 1);
        Intent whatsapp = shareFrom(row, R.id.llWhatsapp);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Tiny hands, tiny feet, a heart full of love.\nCongratulations!", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.facebook.orca", shareFrom(row, R.id.llFacebook).getPackage());
        Intent any = shareFrom(row, R.id.llShare);
        assertEquals(Intent.ACTION_SEND, any.getAction());
        assertNull(any.getPackage());

        // With checkActivities on, Robolectric refuses intents that no installed activity
        // resolves, so the pinned shares raise ActivityNotFoundException and show their toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(shareFrom(row, R.id.llWhatsapp));
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shareFrom(row, R.id.llFacebook));
        assertEquals("Facebook Messenger have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheScreensShowNoAdsAndSharesOnlySayNotConnected() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes checkConnection answer false on every screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AllMessages messages = page(2, 0);
        // Offline, no banner view is added.
        assertEquals(0, ((RelativeLayout) messages.findViewById(R.id.admob)).getChildCount());
        for (int control : new int[] {R.id.llWhatsapp, R.id.llFacebook, R.id.llShare}) {
            assertNull(shareFrom(row(messages, R.id.recycler_messages, 0), control));
            assertEquals("Internet not connected", ShadowToast.getTextOfLatestToast());
        }
        messages.findViewById(R.id.rlBack).performClick();
        // Leaving the screen while offline requests no interstitial at all.
        assertEquals(0, interstitials());
    }

    @Test
    public void everyFourthFavouriteSwitchOrCopyAsksForAnInterstitial() throws Exception {
        AllMessages messages = page(2, 0);
        long before = interstitials();
        View row = row(messages, R.id.recycler_messages, 0);
        for (int control : new int[] {R.id.llFav, R.id.llCopy, R.id.llFav}) {
            row.findViewById(control).performClick();
        }
        // The favourite, copy and favourite taps raise the counter to 3 without a request.
        assertEquals(before, interstitials());
        // The fourth counted tap, a copy, makes the request and resets the counter.
        row.findViewById(R.id.llCopy).performClick();
        assertEquals(before + 1, interstitials());
    }

    @Test
    public void favouritesListsEveryFavouriteWithCopyAndShares() throws Exception {
        AllMessages messages = page(2, 0);
        // Messages 0 and 2 become favourites, so the favourites screen should list two rows, the
        // second being the third message.
        row(messages, R.id.recycler_messages, 0).findViewById(R.id.llFav).performClick();
        row(messages, R.id.recycler_messages, 2).findViewById(R.id.llFav).performClick();
        Favourite favourite = openFavourites(messages);
        View row = row(favourite, R.id.recycler_favourites, 1);
        assertEquals(2, ((RecyclerView) favourite.findViewById(R.id.recycler_favourites)).getAdapter().getItemCount());
        assertEquals("May your baby bring you endless smiles and gentle nights.", ((TextView) row.findViewById(R.id.txtMessage)).getText().toString());
        // Rows on the favourites screen show the on icon.
        assertEquals(R.drawable.favoriteon, favIcon(row));
        assertEquals("com.whatsapp", shareFrom(row, R.id.llWhatsapp).getPackage());
        row.findViewById(R.id.llCopy).performClick();
        assertEquals("Copy Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingAFavouriteAsksAndOnlyYesDropsIt() throws Exception {
        AllMessages messages = page(2, 0);
        row(messages, R.id.recycler_messages, 0).findViewById(R.id.llFav).performClick();
        row(messages, R.id.recycler_messages, 1).findViewById(R.id.llFav).performClick();
        Favourite favourite = openFavourites(messages);
        RecyclerView list = favourite.findViewById(R.id.recycler_favourites);

        // Tapping favourite on the favourites screen asks for confirmation instead of switching at
        // once.
        row(favourite, R.id.recycler_favourites, 0).findViewById(R.id.llFav).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to remove your favourite message?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so any work posted by the dialog has run before the rows are
        // counted; answering no must keep both rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());

        row(favourite, R.id.recycler_favourites, 0).findViewById(R.id.llFav).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After yes, one row remains, and the database keeps only message 10, the second message
        // made a favourite above.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(favourite);
        databaseAccess.open();
        assertEquals(asList("10"), databaseAccess.getFavAll());
        databaseAccess.close();
    }
}
