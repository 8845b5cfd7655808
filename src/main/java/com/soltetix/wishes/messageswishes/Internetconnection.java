/*
 * Answers whether the device has an active network that is connected. It returns false when the
 * connectivity service is missing or when there is no active network, so callers skip ads and
 * shares in either case.
 */
package com.soltetix.wishes.messageswishes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection check that every screen runs before ads and shares.
 */
public class Internetconnection {

    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
