/*
 * Reads and updates the bundled message database through a DatabaseOpenHelper. It lists
 * categories, maps category ids to sub-category ids and page ids to titles and message ids, maps
 * message ids to texts and favourite flags, and flips a message's favourite flag. Most query
 * methods open the database themselves, run one or more raw queries, copy a column from the first
 * row onward into an ArrayList of strings, and close the cursor and database before returning.
 * Several methods take a list of ids and return one entry per matching row, so one method's output
 * can be passed as another's input.
 */
package com.soltetix.wishes.messageswishes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import static android.content.ContentValues.TAG;

/**
 * Singleton over the asset-backed database. Query methods fetch their own readable database and
 * store their cursor in the shared field c.
 */
public class DatabaseAccess {
    /**
     * Built once per instance from the context given to the first getInstance call.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase db;
    private static DatabaseAccess instance;
    /**
     * Each query overwrites these cursors. c2 is used only by getCategoryID.
     */
    Cursor c = null;
    Cursor  c2 = null;
    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }
    /**
     * Returns the same object on every call once it exists. A context passed on a later call is
     * not used.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);

        }
        return instance;
    }
    /**
     * Keeps a writable database in db until close. Any query method called in the meantime
     * replaces db with its own handle and closes that handle.
     */
    public void open() {
        this.db = openHelper.getWritableDatabase();
    }
    public void close() {
        if (db != null) {
            this.db.close();
        }
    }
    public ArrayList<String> getCategory(){
        ArrayList<String> tab = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String CATEGORY = "category";
        final String TABLE_CATEGORY = "category";
        String selectQuery = "select "+CATEGORY+" from "+TABLE_CATEGORY+"";
        c = db.rawQuery(selectQuery,new String[] {  });
        // moveToFirst is false for an empty table, and the method then returns an empty list.
        // Otherwise the loop reads exactly getCount rows, advancing after each read.
        if (c.moveToFirst()) {
            int count=c.getCount();
            for (int i = 0; i < count; i++) {
                tab.add(c.getString(c.getColumnIndex(CATEGORY)));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return tab;
    }

    /**
     * Returns the c_id of every category row, in the order the query returns them.
     */
    public ArrayList<String> getCategoryID(){
        ArrayList<String> tabs = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String ID = "c_id";
        final String TABLE_CATEGORY = "category";
        String selectQuery = "select "+ID+" from "+TABLE_CATEGORY+"";
        c = db.rawQuery(selectQuery,new String[] { });

        if (c.moveToFirst()) {
            int counts=c.getCount();
            for (int i = 0; i < counts; i++) {
                tabs.add(c.getString(c.getColumnIndex(ID)));
                c.moveToNext();
            }
            // This favourites query only writes each favourite message's text to the log. Its
            // results never reach the returned list.
            String TABLE_MESSAGE = "message";
            String selectQuerys = "select * from " + TABLE_MESSAGE + " where favorite = 1 ";
            c2 = db.rawQuery(selectQuerys,new String[] {});
            if (c2 != null) {
                if (c2.moveToFirst()) {
                    do {
                        String weblist = c2.getString(c2.getColumnIndex("msg"));
                        Log.i(TAG, "getCategoryID: " + weblist);
                    }while (c2.moveToNext()) ;
                }
                c2.close();
            }
        }
        c.close();
        db.close();
        return tabs;
    }
    /**
     * Returns the msg_id of every message whose favorite column equals 1, or an empty list when
     * none is marked.
     */
    public ArrayList<String> getFavAll(){
        ArrayList<String> tabs = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String ID = "msg_id";
        final String TABLE_MESSAGE = "message";
        String selectQuery = "select "+ID+" from "+TABLE_MESSAGE+" where favorite= 1";
        c = db.rawQuery(selectQuery,new String[] { });

        if (c.moveToFirst()) {
            int counts=c.getCount();
            for (int i = 0; i < counts; i++) {
                tabs.add(c.getString(c.getColumnIndex(ID)));
                c.moveToNext();

            }
        }
        c.close();
        db.close();
        return tabs;
    }

    /**
     * The id is bound as a query argument, so it is matched as a value instead of being spliced
     * into the SQL text.
     */
    public ArrayList<String> getCategoryDetials(String id){
        ArrayList<String> tabs = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String ID = "sc_id";
        final String TABLE_CATEGORYDETAILS = "categorydetails";
        String selectQuery = "select "+ID+" from "+TABLE_CATEGORYDETAILS+" where c_id = ? ";

        c = db.rawQuery(selectQuery,new String[] { String.valueOf(id) });
        if (c.moveToFirst()) {
            int counts=c.getCount();
            for (int i = 0; i < counts; i++) {
                tabs.add(c.getString(c.getColumnIndex(ID)));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return tabs;
    }



    /**
     * Looks up each entry of the list as a pg_id and appends the titles of all matches in input
     * order. An id with no row adds nothing: for ids "2" and "9" where only 2 exists, the result
     * holds one title. The database stays open across the loop and is closed once at the end.
     */
    public ArrayList<String> getPageinfoID(ArrayList<String> sc_id){
        String pg_id;
        ArrayList<String> tabs = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String PG_TITLE = "pg_title";
        final String TABLE_PAGEINFO = "pageinfo";
        for(int j=0;j<sc_id.size();j++){
            pg_id = sc_id.get(j);
            String selectQuery = "select "+PG_TITLE+" from "+TABLE_PAGEINFO+" where pg_id=? ";
            c = db.rawQuery(selectQuery,new String[] { String.valueOf(pg_id) });
            if (c.moveToFirst()) {
                int counts=c.getCount();
                for (int i = 0; i < counts; i++) {
                    tabs.add(c.getString(c.getColumnIndex(PG_TITLE)));
                    c.moveToNext();
                }
            }
            c.close();
        }
        db.close();
        return tabs;
    }
    /**
     * String.valueOf turns the Object into the bound text. An id of 7 is matched as "7", and a
     * null id becomes the text "null".
     */
    public ArrayList<String> getMessageID(Object id){
        ArrayList<String> tabs = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String ID = "msg_id";
        final String TABLE_MESSAGEDETAIL = "messagedetail";
        String selectQuery = "select "+ID+" from "+TABLE_MESSAGEDETAIL+" where pg_id = ? ";
        c = db.rawQuery(selectQuery,new String[] { String.valueOf(id) });
        if (c.moveToFirst()) {
            int counts=c.getCount();
            for (int i = 0; i < counts; i++) {
                tabs.add(c.getString(c.getColumnIndex(ID)));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return tabs;
    }
    /**
     * Uses the same per-id lookup as getPageinfoID, against the message table. Texts are appended
     * in the order of msg_id, and a missing id contributes no entry, so the output can be shorter
     * than the input and lose index alignment with it.
     */
    public ArrayList<String> getMessage(ArrayList<String> msg_id){
        String main_id;
        ArrayList<String> tabs = new ArrayList<String>();

        db = openHelper.getReadableDatabase();
        final String MSG = "msg";
        final String TABLE_MESSAGE = "message";
        for(int j =0;j<msg_id.size();j++){
            main_id = msg_id.get(j);
            String selectQuery = "select "+MSG+" from "+TABLE_MESSAGE+" where msg_id=? ";

            c = db.rawQuery(selectQuery,new String[] { String.valueOf(main_id) });
            if (c.moveToFirst()) {
                int counts=c.getCount();
                for (int i = 0; i < counts; i++) {
                    tabs.add(c.getString(c.getColumnIndex(MSG)));
                    c.moveToNext();
                }

            }
            c.close();
        }
        db.close();
        return tabs;
    }

    /**
     * Reads the msg column of every message row, favourite or not, and logs the growing list after
     * each row.
     */
    public ArrayList<String> getFav(ArrayList<String> msg_id){
        ArrayList<String> tabs = new ArrayList<String>();

        db = openHelper.getReadableDatabase();
        final String MSG = "msg";
        final String TABLE_MESSAGE = "message";
            String selectQuery = "select * from "+TABLE_MESSAGE+" ";

            c = db.rawQuery(selectQuery,new String[] { });
            if (c.moveToFirst()) {
                int counts=c.getCount();
                for (int i = 0; i < counts; i++) {
                    tabs.add(c.getString(c.getColumnIndex(MSG)));
                    c.moveToNext();
                    Log.i(TAG, "getFav: "+tabs);

                }
            }

        c.close();
        db.close();
        return tabs;
    }
    /**
     * Returns the favorite value for each id in input order. For ids "4" and "8" flagged 1 and 0,
     * the result is "1", "0". As in getMessage, an id with no row adds nothing.
     */
    public ArrayList<String> getFavID(ArrayList<String> msg_id){
        String main_id;
        ArrayList<String> tabs = new ArrayList<String>();

        db = openHelper.getReadableDatabase();
        final String FAVORITE = "favorite";
        final String TABLE_MESSAGE = "message";
        for(int j =0;j<msg_id.size();j++){
            main_id = msg_id.get(j);
            String selectQuery = "select "+FAVORITE+" from "+TABLE_MESSAGE+" where msg_id=? ";

            c = db.rawQuery(selectQuery,new String[] { String.valueOf(main_id) });
            if (c.moveToFirst()) {
                int counts=c.getCount();
                for (int i = 0; i < counts; i++) {
                    tabs.add(c.getString(c.getColumnIndex(FAVORITE)));
                    c.moveToNext();
                }

            }
            c.close();
        }
        db.close();
        return tabs;
    }



    /**
     * Counts messagedetail rows per page id with getCount, so every input id yields exactly one
     * entry, zero included. Pages 3 and 5 with four messages and none give "4" and "0".
     */
    public ArrayList<String> getTotalSub(ArrayList<String> pg_id) {
        ArrayList<String> tab = new ArrayList<String>();
        db = openHelper.getReadableDatabase();

       for(int j=0;j<pg_id.size();j++){
            String mainPG_ID = pg_id.get(j);
            String coutQuery = "select msg_id" + " from " + "messagedetail"+" where pg_id=?";
            c = db.rawQuery(coutQuery,new String[] { String.valueOf(mainPG_ID) });
            int count = c.getCount();
            tab.add(String.valueOf(count));
            c.close();
        }
        db.close();
        return tab;
    }

    /**
     * Returns the favorite value of the first matching row, or null when no message has that id.
     */
    public String getChackFavID(String id){
        String tabs ;
        db = openHelper.getReadableDatabase();
        final String FAVORITE = "favorite";
        final String TABLE_MESSAGE = "message";
        String selectQuery = "select "+FAVORITE+" from "+TABLE_MESSAGE+" where msg_id = ? ";

        c = db.rawQuery(selectQuery,new String[] { String.valueOf(id) });
        Log.i(TAG, "getChackFavID: select "+FAVORITE+" from "+TABLE_MESSAGE+" where msg_id = '"+id+"' ");
        Log.i(TAG, "getChackFavID: "+c);
        Log.i(TAG, "getChackFavID: "+c.getColumnIndex(FAVORITE));
        tabs = c.moveToFirst() ? c.getString(c.getColumnIndex(FAVORITE)) : null;
        c.close();
        db.close();
        return tabs;
    }



    /**
     * Sets favorite to 1 on the rows with this msg_id, and an id with no row changes nothing. It
     * then closes the cursor that the most recent query left in c.
     */
    public void setFavOn(String id){
        db=openHelper.getWritableDatabase();
        ContentValues fav = new ContentValues();
        fav.put("favorite",1);
        db.update("message",fav,"msg_id=?",new String[] { String.valueOf(id) });
        c.close();
        db.close();
    }

    /**
     * Mirrors setFavOn, writing 0 instead of 1.
     */
    public void setFavOff(String id){
        db=openHelper.getWritableDatabase();
        ContentValues fav = new ContentValues();
        fav.put("favorite",0);
        db.update("message",fav,"msg_id=?",new String[] { String.valueOf(id) });
        c.close();
        db.close();
    }

    public ArrayList<String> getPageinfoTitle(){
        ArrayList<String> tab = new ArrayList<String>();
        db = openHelper.getReadableDatabase();
        final String PG_TITLE = "pg_title";
        final String TABLE_PAGEINFO = "pageinfo";
        String selectQuery = "select "+PG_TITLE+" from "+TABLE_PAGEINFO+"";
        c = db.rawQuery(selectQuery,new String[] {  });
        if (c.moveToFirst()) {
            int count=c.getCount();
            for (int i = 0; i < count; i++) {
                tab.add(c.getString(c.getColumnIndex(PG_TITLE)));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return tab;
    }

    /**
     * Concatenates every category name with no separator, so rows "Birthday" and "Love" give
     * "BirthdayLove", and an empty table gives an empty string.
     */
    public String getJoinedCategories() {
        StringBuffer buffer = null;

        String sql = "select category from category";
        db = openHelper.getReadableDatabase();
        c = db.rawQuery(sql,new String[]{});
        buffer = new StringBuffer();

        // A new cursor sits before the first row, so the first moveToNext lands on row one and
        // moveToFirst is not needed.
        while (c.moveToNext()) {

            String category = c.getString(0);
            buffer.append("" + category);
        }
        c.close();
        return buffer.toString();
    }

    /**
     * Counts rows in category.
     */
    public int rowcount() {
        // getCount gives the row total without reading any column.
        int row=0;
        String selectQuery = "SELECT * FROM category";
        db = openHelper.getReadableDatabase();
        c = db.rawQuery(selectQuery,null);
        row = c.getCount();
        c.close();
        return row;
    }
}
