// Stand-in for AdColony's AdColonyAdView: a banner's view.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {

    AdColonyAdView(Context context) {
        super(context);
    }
}
