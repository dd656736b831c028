/*
 * Checks that the settings MainActivity reads from a config page's og:title end up in the default
 * preferences and shape the next start. startWithPage serves a one-page HTML document from a local
 * HttpServer on a free port. It points the activity's configUrl field at that server before setup,
 * then joins the activity's nested-class threads so the fetch has ended before the assertions run.
 * The server is stopped whether or not the start succeeds.
 */
package com.ixrotra.vpn2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;
import com.superapp.supershieldvpn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.blinkt.openvpn.core.App;

public class SettingsTest extends AppTestBase {

    /** Starts the app against a config page with this og:title and waits for its fetch to end. */
    private static MainActivity startWithPage(String title) throws Exception {
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"" + title + "\"></head></html>")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back through getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
            // The field is set after buildActivity creates the instance but before setup runs, so
            // the fetch goes to the local server.
            ReflectionHelpers.setField(controller.get(), "configUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            start(controller);
            // Waits only for threads whose class is nested in MainActivity, e.g. one named
            // MainActivity$1; join blocks until each has ended.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getClass().getName().startsWith(MainActivity.class.getName() + "$")) thread.join();
            }
            return controller.get();
        } finally {
            server.stop(0);
        }
    }

    private static SharedPreferences stored() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void configPageIsStoredAndGovernsTheNextStart() throws Exception {
        // Settings are name:value pairs separated by '|'. The test expects each one stored under
        // its name plus _val, with adNetwork_connect stored as adNetwork_conn_val.
        MainActivity first = startWithPage("banAD:NO|intAD:NO|systemMaintenance:YES|lastADTime:45|minUseTime:30"
                + "|adNetwork:NOAD|adNetwork_connect:ADMOB|adNetwork_disconnect:NOAD|adNetwork_init:NOAD|paidbilling:NOAD");
        assertEquals("45", stored().getString("lastADTime_val", ""));
        assertEquals("ADMOB", stored().getString("adNetwork_conn_val", ""));
        first.findViewById(R.id.buttonConnect).performClick();
        assertTrue(App.vpnRunning);
        // A second start reads the stored systemMaintenance:YES and is expected to show the
        // maintenance dialog.
        start();
        assertTrue(dialogMessages().contains("Maintenance going on.. Please Update.. Thank You.."));
    }

    @Test
    public void pageWithoutTheSettingsIsIgnored() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on the fetch thread would otherwise go unseen by the test, so the default
        // handler collects it and is restored in finally for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            startWithPage("Settings");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
        // A title without the settings must leave the preferences untouched; the test checks
        // banAD_val as the sample key.
        assertFalse(stored().contains("banAD_val"));
    }

    @Test
    public void emptyLastAdTimeStopsTheStart() {
        // An empty lastADTime_val, unlike a missing one, is expected to stop the start with the
        // try-later dialog.
        store("lastADTime_val", "");
        start();
        assertTrue(dialogMessages().contains("Try after a while. Thank You.."));
    }
}
