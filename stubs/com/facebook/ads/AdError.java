// Stand-in for the ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** Why an ad failed; the stand-in never fails, so nothing creates one. */
public class AdError {
}
