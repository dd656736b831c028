package com.ixrotra.vpn2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SettingsTest extends AppTestBase {

    @Test
    public void configPageIsStoredAndGovernsTheNextStart() throws Exception {
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"banAD:NO|intAD:NO|systemMaintenance:YES"
                + "|lastADTime:45|minUseTime:30|adNetwork:NOAD|adNetwork_connect:ADMOB|adNetwork_disconnect:NOAD"
                + "|adNetwork_init:NOAD|paidbilling:NOAD\"></head></html>").getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class);
            ReflectionHelpers.setField(first.get(), "configUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            start(first);
            SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
            for (int n = 0; n < 100 && !stored.contains("sysMain_val"); n++) Thread.sleep(50);
            assertEquals("45", stored.getString("lastADTime_val", ""));
            assertEquals("ADMOB", stored.getString("adNetwork_conn_val", ""));
        } finally {
            server.stop(0);
        }
        start();
        assertTrue(dialogMessages().contains("Maintenance going on.. Please Update.. Thank You.."));
    }

    @Test
    public void emptyLastAdTimeStopsTheStart() {
        store("lastADTime_val", "");
        start();
        assertTrue(dialogMessages().contains("Try after a while. Thank You.."));
    }
}
