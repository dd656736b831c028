// Stand-in for AdColony's AdColonyAppOptions.
package com.adcolony.sdk;

public class AdColonyAppOptions {

    /** Sets the user's consent string. */
    public void setGDPRConsentString(String consent) {
    }

    /** Sets whether consent is required. */
    public void setGDPRRequired(boolean required) {
    }
}
