// Stand-in for AdColony's AdColonyInterstitial.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    /** Shows the ad. */
    public boolean show() {
        return false;
    }
}
