/*
 * Runs the home screen once and reports it, reusing Screens for the start-up path and waiting
 * until every visible tile's icon has been swapped in before drawing.
 */
package com.soltetix.wishes.messageswishes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=ShowHome), kept out of the test run by its name:
 * starts the launcher activity as the app does, follows it to the home screen, prints what the
 * screen shows and saves a picture of it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
public class ShowHome {

    @Test
    public void show() throws Exception {
        MainActivity home = Screens.home();
        System.out.println("Welcome opened " + home.getIntent().getComponent().getShortClassName());
        RecyclerView grid = home.findViewById(R.id.recycler_category);
        // Waits until at least one tile is laid out and every laid-out tile shows a
        // TransitionDrawable, so the screenshot is not taken with placeholders.
        Screens.waitFor(() -> grid.getChildCount() > 0 && iconsLoaded(grid));
        System.out.println("Header: " + ((TextView) home.findViewById(R.id.txtHead)).getText());
        StringBuilder tiles = new StringBuilder("Tiles:");
        // Lists only the tiles that are laid out, which can be fewer than the adapter holds; the
        // printout gives both counts.
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.append(i == 0 ? " " : " | ").append(((TextView) grid.getChildAt(i).findViewById(R.id.txtCategory)).getText());
        }
        System.out.println(tiles + " (" + grid.getChildCount() + " shown of " + grid.getAdapter().getItemCount() + ")");
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, from the 360dp by 1200dp xhdpi
        // qualifiers, about 720 by 2400 pixels at density 2.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The icons cross-fade in from the placeholder: the first draw starts the fade.
        screen.draw(new Canvas(bitmap));
        // Moves the looper clock on a second so the started fade ends before the second draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream throws if the
        // target folder does not exist.
        File picture = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    /**
     * Returns true for an empty grid, which is why the caller also requires at least one child.
     */
    private static boolean iconsLoaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (!(((ImageView) grid.getChildAt(i).findViewById(R.id.imImage)).getDrawable() instanceof TransitionDrawable)) {
                return false;
            }
        }
        return true;
    }
}
