// Stand-in for IronSource's IronSource class: no ad is served; a banner's load fails and tells its listener.
package c.f.d;

import android.app.Activity;

import c.f.d.d1.c_2;
import c.f.d.g1.k;

public class b0 {

    public enum a_2 {OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER}

    /** Initialises the SDK. */
    public static void b(Activity activity, String appKey, a_2... adUnits) {
    }

    /** Sets the interstitial listener. */
    public static void h(k listener) {
    }

    /** Loads an interstitial. */
    public static void e() {
    }

    /** Whether an interstitial is ready. */
    public static boolean c() {
        return false;
    }

    /** Shows an interstitial of the placement. */
    public static void i(String placement) {
    }

    /** Creates a banner. */
    public static c0 a(Activity activity, v size) {
        return new c0(activity);
    }

    /** Loads a banner. */
    public static void d(c0 banner) {
        banner.listener.a(new c_2("No ads to show"));
    }

    /** The activity pauses. */
    public static void f(Activity activity) {
    }

    /** The activity resumes. */
    public static void g(Activity activity) {
    }
}
