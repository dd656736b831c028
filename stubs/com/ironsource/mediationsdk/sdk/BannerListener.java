// Stand-in for IronSource's banner listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
    /** The banner failed to load. */
    void onBannerAdLoadFailed(IronSourceError error);

    void onBannerAdLoaded();

    void onBannerAdClicked();
}
