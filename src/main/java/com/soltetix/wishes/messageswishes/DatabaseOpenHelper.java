/*
 * Opens the SQLite database waf.db, shipped in the app's assets, at schema version 1 through
 * SQLiteAssetHelper, which copies it from the assets when it is first used.
 */
package com.soltetix.wishes.messageswishes;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "waf.db";
    private static final int DATABASE_VERSION = 1;
    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME,null,DATABASE_VERSION );
    }
}
