// Stand-in for the ad SDK (an ad service, not rebuilt here): only what the app calls.
// The banner's place shows as a solid grey band of the size's height; nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.GRAY);
    }

    /**
     * Only writes a log line; the SDK's banner requests an ad over the network and reports back to
     * a listener.
     */
    public void loadAd() {
        Log.i("AdStandIn", "banner loadAd " + placementId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
