// Stand-in for AdColony's AdColonyAdSize.
package com.adcolony.sdk;

public class AdColonyAdSize {
    /** The banner size. */
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
