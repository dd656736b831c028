// Stand-in for IronSource's IronSource class: no ad is served; a banner's load fails and tells its listener.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {

    public enum AD_UNIT {OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER}

    /** Initialises the SDK. */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** Sets the interstitial listener. */
    public static void setInterstitialListener(InterstitialListener listener) {
    }

    /** Loads an interstitial. */
    public static void loadInterstitial() {
    }

    /** Whether an interstitial is ready. */
    public static boolean isInterstitialReady() {
        return false;
    }

    /** Shows an interstitial of the placement. */
    public static void showInterstitial(String placement) {
    }

    /** Creates a banner. */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Loads a banner. */
    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.listener.onBannerAdLoadFailed(new IronSourceError("No ads to show"));
    }

    /** The activity pauses. */
    public static void onPause(Activity activity) {
    }

    /** The activity resumes. */
    public static void onResume(Activity activity) {
    }
}
