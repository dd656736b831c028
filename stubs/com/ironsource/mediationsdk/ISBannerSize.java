// Stand-in for IronSource's banner size.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    /** The standard banner. */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
