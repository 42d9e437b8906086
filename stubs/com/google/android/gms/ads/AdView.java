package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner view, which this build does not have. The app only
 * declares fields of this type and shows no ads.
 */
public class AdView {
}
