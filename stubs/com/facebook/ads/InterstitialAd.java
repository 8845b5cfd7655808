// Stand-in for the ad SDK (an ad service, not rebuilt here): only what the app calls.
// loadAd() reports the ad loaded at once and show() reports it displayed; each writes one log
// line with the placement id, so a run shows when an interstitial would appear.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("AdStandIn", "interstitial loadAd " + placementId);
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /**
     * The SDK's show() returns a boolean and fails when no ad is loaded; here it reports a display
     * every time, even without loadAd.
     */
    public void show() {
        Log.i("AdStandIn", "interstitial show " + placementId);
        if (listener != null) {
            // onError and onInterstitialDismissed are never called here, whereas the SDK calls
            // them on failure and when the user closes the ad.
            listener.onInterstitialDisplayed(this);
        }
    }
}
