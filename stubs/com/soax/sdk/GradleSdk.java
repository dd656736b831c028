// Stand-in for the SOAX SDK: does nothing here.
package com.soax.sdk;

import android.content.Context;

public class GradleSdk {

    public static void initialize(Context context, String key, CheckSdk checkSdk) {
    }

    public static void on(Context context) {
    }
}
