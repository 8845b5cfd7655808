// Stand-in for the ad SDK (an ad service, not rebuilt here): the app names it only as a field type.
package com.google.android.gms.ads;

/**
 * An empty class here; the SDK's AdView is a view with methods.
 */
public class AdView {
}
