package com.soltetix.wishes.messageswishes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Walks the app as a user does, from the launcher activity, for the tests. */
final class Screens {
    private Screens() {
    }

    /** Drops the app's and Glide's singletons, which would outlive the test's application. */
    static void reset() throws Exception {
        // getDeclaredField throws NoSuchFieldException if either field is renamed; setting the
        // static field to null makes the next run build a fresh instance for the new application.
        for (Field singleton : new Field[] {DatabaseAccess.class.getDeclaredField("instance"), Glide.class.getDeclaredField("glide")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
    }

    /** Starts the launcher activity and follows it to the home screen. */
    static MainActivity home() throws Exception {
        reset();
        Robolectric.buildActivity(Welcome.class).setup();
        return Robolectric.buildActivity(MainActivity.class, next()).setup().get();
    }

    /** Taps a category tile, then a page row, and opens the messages screen it starts. */
    static AllMessages page(int category, int page) throws Exception {
        row(home(), R.id.recycler_category, category).performClick();
        SubCategory sub = Robolectric.buildActivity(SubCategory.class, next()).setup().get();
        row(sub, R.id.recycler_sub, page).performClick();
        return Robolectric.buildActivity(AllMessages.class, next()).setup().get();
    }

    /**
     * Returns the child at that index among the views laid out, not the adapter item at that
     * position, so the position must be on screen or the wait times out.
     */
    static View row(android.app.Activity activity, int recyclerId, int position) throws Exception {
        RecyclerView list = activity.findViewById(recyclerId);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** The next activity that the app started, once a background task has started it. */
    static Intent next() throws Exception {
        // A one-element array holds the result because a lambda cannot assign a local;
        // getNextStartedActivity removes the intent it returns, so it must be kept from the same
        // call that tested it.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checks once at once, then up to 500 rounds of a 10 ms sleep and a looper idle (about 5 s in
     * all), then fails with "timed out".
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        boolean done = condition.call();
        for (int i = 0; i < 500 && !done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.call();
        }
        assertTrue("timed out", done);
    }

    /** How many interstitials the ad stand-in has shown. */
    static long interstitials() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so that posted work can log; only "interstitial show" lines count, not
        // loadAd lines.
        return ShadowLog.getLogsForTag("AdStandIn").stream().filter(l -> l.msg.startsWith("interstitial show")).count();
    }
}
