// Stand-in for AdColony: no ad is served, so no request is ever filled.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColony {

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return false;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        return false;
    }
}
