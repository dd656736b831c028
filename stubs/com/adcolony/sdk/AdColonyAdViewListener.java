// Stand-in for AdColony's AdColonyAdViewListener.
package com.adcolony.sdk;

public interface AdColonyAdViewListener {
    void onRequestFilled(AdColonyAdView ad);
}
