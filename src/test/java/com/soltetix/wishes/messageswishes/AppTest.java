/*
 * Robolectric tests that drive the real activities along the main path: launcher, home grid, a
 * category's pages, a page's messages and each back control. Together with helpers imported from
 * Screens, they check what each screen shows and what it passes to the next screen in intent
 * extras. The expected values come from the shipped database, where the third category, Baby, has
 * pages 4 and 5.
 */
package com.soltetix.wishes.messageswishes;

import static com.soltetix.wishes.messageswishes.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Start, home, pages, messages, back and banners, walked from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * Returns the text of the TextView found by id under the given view; a wrong id or a view that
     * is not a TextView makes the test fail with an exception.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherSetsAdIdsAndOpensHome() {
        // setup runs onCreate, so by the time of the checks the static ids are set and
        // MainActivity has been requested.
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertEquals(welcome.getString(R.string.facebook_banner_id), Welcome.facebook_banner_id);
        assertEquals(welcome.getString(R.string.facebook_interstitial_id), Welcome.facebook_interstitial_id);
        // getNextStartedActivity returns the intent Welcome started, and its class name shows that
        // the home screen comes next.
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void homeShowsEveryCategoryInOrderWithItsIconUnderHeaderAndBanner() throws Exception {
        MainActivity home = home();
        assertEquals("Wishes & Messages", text(home.getWindow().getDecorView(), R.id.txtHead));
        RelativeLayout admob = home.findViewById(R.id.admob);
        assertEquals(1, admob.getChildCount());
        // The height spec 0 is UNSPECIFIED, so the banner chooses its own height; a 90 dp banner
        // at density 1.5 should measure 135 pixels.
        admob.getChildAt(0).measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        assertEquals(Math.round(90 * home.getResources().getDisplayMetrics().density), admob.getChildAt(0).getMeasuredHeight());
        RecyclerView grid = home.findViewById(R.id.recycler_category);
        assertEquals(42, grid.getAdapter().getItemCount());
        assertEquals("4th of July", text(row(home, R.id.recycler_category, 0), R.id.txtCategory));
        assertEquals("Baby", text(row(home, R.id.recycler_category, 2), R.id.txtCategory));
        ImageView icon = row(home, R.id.recycler_category, 2).findViewById(R.id.imImage);
        // The icon loads asynchronously, so the test waits until the drawable has become a
        // TransitionDrawable.
        waitFor(() -> icon.getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void categoryTapLoadsPagesAndCountsThenShowsThem() throws Exception {
        row(home(), R.id.recycler_category, 2).performClick();
        assertEquals("Getting Data...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Intent intent = next();
        // These values match DatabaseAccessTest, where category id 3 has pages 4 and 5, holding 3
        // and 2 messages.
        assertEquals(asList("4", "5"), intent.getSerializableExtra("PG_ID"));
        assertEquals(asList("New Baby", "Baby Shower"), intent.getSerializableExtra("SUB"));
        assertEquals(asList("3", "2"), intent.getSerializableExtra("TOTAL"));
        assertEquals("Baby", intent.getStringExtra("CATEGORY"));
        // A category tap is expected to request exactly one interstitial.
        assertEquals(1, interstitials());

        // The recorded intent is passed into a fresh SubCategory, just as the system would deliver
        // it.
        SubCategory sub = Robolectric.buildActivity(SubCategory.class, intent).setup().get();
        assertEquals("Baby", text(sub.getWindow().getDecorView(), R.id.txtHead));
        assertEquals(2, ((RecyclerView) sub.findViewById(R.id.recycler_sub)).getAdapter().getItemCount());
        assertEquals("Baby Shower", text(row(sub, R.id.recycler_sub, 1), R.id.txtTitle));
        assertEquals("2", text(row(sub, R.id.recycler_sub, 1), R.id.txtTotal));
    }

    @Test
    public void pageTapOpensItsMessagesAsPlainText() throws Exception {
        AllMessages messages = page(2, 0);
        Intent intent = messages.getIntent();
        // Ids 9, 10 and 11 are the messages of page 4, the first page of the category at row 2.
        assertEquals(asList("9", "10", "11"), intent.getStringArrayListExtra("MSG_ID"));
        // The extra keeps the stored HTML, while the row below must show the same text with the
        // break turned into a newline.
        assertEquals("Tiny hands, tiny feet, a heart full of love.<br>Congratulations!", intent.getStringArrayListExtra("MESSAGE").get(1));
        assertEquals(asList("0", "0", "0"), intent.getStringArrayListExtra("FAVOURITE"));
        assertEquals("Tiny hands, tiny feet, a heart full of love.\nCongratulations!", text(row(messages, R.id.recycler_messages, 1), R.id.txtMessage));
    }

    @Test
    public void eachBackControlLeavesItsScreenAndAsksForAnInterstitial() throws Exception {
        AllMessages messages = page(2, 0);
        long before = interstitials();
        messages.findViewById(R.id.rlBack).performClick();
        assertTrue(messages.isFinishing());
        messages.findViewById(R.id.rlFav).performClick();
        Favourite favourite = Robolectric.buildActivity(Favourite.class, next()).setup().get();
        favourite.findViewById(R.id.rlBack).performClick();
        assertTrue(favourite.isFinishing());
        row(home(), R.id.recycler_category, 0).performClick();
        SubCategory sub = Robolectric.buildActivity(SubCategory.class, next()).setup().get();
        sub.findViewById(R.id.rlBack).performClick();
        assertTrue(sub.isFinishing());
        // The expected four counts the three back controls plus the category tap, which the
        // category test shows requests one interstitial.
        assertEquals(before + 4, interstitials());
    }
}
