// Stand-in for Firebase Remote Config: no server here, so nothing is ever fetched and getString answers the
// defaults read from the XML resource, else "".
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Sets the config settings. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads the defaults from an XML resource of entries of key and value. */
    public void setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = "", key = "", value = "";
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) key = value = "";
                } else if (event == XmlPullParser.TEXT) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    else if (tag.equals("value")) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) defaults.put(key, value);
                    tag = "";
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Remote Config defaults unreadable", e);
        }
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** Fetches and activates: with no server nothing is activated. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }
}
