// Stand-in for IronSource's interstitial listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdClicked();

    void onInterstitialAdShowFailed(IronSourceError error);
}
