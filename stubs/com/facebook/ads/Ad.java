// Stand-in for the ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** An ad that a listener callback reports on. */
public interface Ad {
}
