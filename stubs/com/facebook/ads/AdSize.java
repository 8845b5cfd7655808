// Stand-in for the ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** A banner size: full width, a fixed height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /**
     * Only a height is held; the SDK's AdSize also has a width and getWidth().
     */
    public int getHeight() {
        return height;
    }
}
