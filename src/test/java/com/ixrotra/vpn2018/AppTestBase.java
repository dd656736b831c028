/*
 * Gives the Robolectric tests a shared harness. reset clears process-wide state between tests and
 * makes AsyncTask work run on the calling thread. store writes name/value pairs into the default
 * SharedPreferences, and tests call it before start so the settings are in place when the activity
 * is created. start drives MainActivity through setup and drains the main looper, and text and
 * dialogMessages read what ended up on screen.
 */
package com.ixrotra.vpn2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import de.blinkt.openvpn.core.App;

/** Starts MainActivity as Android would, with InitTask's background work run at once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void reset() {
        // App.vpnRunning and the BillingClient stub's static lists live for the whole JVM, so
        // without clearing them one test's running flag, products or purchases would leak into the
        // next.
        App.vpnRunning = false;
        BillingClient.products.clear();
        BillingClient.purchases.clear();
        // A direct executor makes execute() run doInBackground at once on the caller, while the
        // result is still posted to the main looper, which start idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Stores settings as a fetched config page would, name then value. */
    static void store(String... settings) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Arguments are read in pairs, so an odd count throws on the last name: store("a", "1",
        // "b") fails at n = 2 reading index 3.
        for (int n = 0; n < settings.length; n += 2) editor.putString(settings[n], settings[n + 1]);
        // commit writes synchronously, so the values can be read as soon as store returns.
        editor.commit();
    }

    static ActivityController<MainActivity> start(ActivityController<MainActivity> controller) {
        controller.setup();
        // setup runs the activity through create, start and resume; idling then runs what those
        // steps posted, such as InitTask's result.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static MainActivity start() {
        return start(Robolectric.buildActivity(MainActivity.class)).get();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The messages of the alert dialogs on the screen. */
    static List<String> dialogMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in ShadowDialog's list, so isShowing filters them out.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                // String.valueOf turns a dialog without a message into the text "null".
                messages.add(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
            }
        }
        return messages;
    }
}
