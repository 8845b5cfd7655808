/*
 * Checks each public DatabaseAccess query against the database shipped with the app; before every
 * test it calls Screens.reset and then opens the singleton. The expected values fit together:
 * category id 3 has pages 4 and 5, and page 4 holds messages 9, 10 and 11. Favourites set during
 * the test are turned off again before it ends.
 */
package com.soltetix.wishes.messageswishes;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DatabaseAccess's public calls on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private DatabaseAccess databaseAccess;

    @Before
    public void open() throws Exception {
        Screens.reset();
        databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
    }

    @Test
    public void callsAnswerFromTheShippedTables() {
        assertEquals(42, databaseAccess.rowcount());
        assertTrue(databaseAccess.getJoinedCategories().startsWith("4th of JulyAnniversaryBaby"));
        ArrayList<String> ids = databaseAccess.getCategoryID();
        ArrayList<String> names = databaseAccess.getCategory();
        assertEquals(42, ids.size());
        // Category ids start at "1", and the last of the 42 names is Words.
        assertEquals(asList("1", "Words"), asList(ids.get(0), names.get(41)));
        assertEquals(asList("4", "5"), databaseAccess.getCategoryDetials("3"));
        assertEquals(asList("9", "10", "11"), databaseAccess.getMessageID("4"));
        assertEquals("Wishing you cake, laughter and the best year yet.", databaseAccess.getMessage(new ArrayList<>(asList("16"))).get(0));
        // Across all categories there are 63 page titles.
        assertEquals(63, databaseAccess.getPageinfoTitle().size());
        // Asked again after the other reads, rowcount must still be 42, showing that those reads
        // did not change the category count.
        assertEquals(42, databaseAccess.rowcount());
        // Favourite flags read back as the strings "1" and "0"; message 16 is turned off again at
        // the end so no favourite is left behind.
        databaseAccess.setFavOn("16");
        assertEquals(asList("1", "0"), asList(databaseAccess.getChackFavID("16"), databaseAccess.getChackFavID("17")));
        assertEquals(asList("16"), databaseAccess.getFavAll());
        assertEquals(asList("1", "0"), databaseAccess.getFavID(new ArrayList<>(asList("16", "17"))));
        databaseAccess.setFavOff("16");
        assertEquals(asList(), databaseAccess.getFavAll());
    }

    @Test
    public void countsKeepEveryPageButTitlesAndMessagesSkipUnknownIds() {
        ArrayList<String> pages = new ArrayList<>(asList("4", "999", "5"));
        // getTotalSub keeps a slot for every page and answers "0" for the unknown 999, giving 3
        // counts for 3 inputs. getPageinfoID and getMessage drop unknown ids, giving 2 results for
        // 3 inputs, so their results no longer line up with the input by index.
        assertEquals(asList("3", "0", "2"), databaseAccess.getTotalSub(pages));
        assertEquals(asList("New Baby", "Baby Shower"), databaseAccess.getPageinfoID(pages));
        assertEquals(2, databaseAccess.getMessage(new ArrayList<>(asList("999", "9", "10"))).size());
        // A null category id gives an empty list rather than an exception.
        assertEquals(asList(), databaseAccess.getCategoryDetials(null));
    }
}
