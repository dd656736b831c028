// Stand-in for the OpenVPN library's ProfileManager: the profiles in memory and the one connected.
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();
    private static final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();
    private static VpnProfile connected;

    public static ProfileManager getInstance(Context context) {
        return instance;
    }

    public void addProfile(VpnProfile profile) {
        // Keys profiles by name, so a second profile with the same name replaces the first; the
        // library keys them by UUID.
        profiles.put(profile.name, profile);
    }

    public VpnProfile getProfileByName(String name) {
        return profiles.get(name);
    }

    public static VpnProfile get(String uuid) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.getUUID().toString().equals(uuid)) return profile;
        }
        return null;
    }

    public static void setConnectedVpnProfile(VpnProfile profile) {
        connected = profile;
    }

    public static VpnProfile getConnectedVpnProfile() {
        return connected;
    }

    /** Marks no profile connected (the library spells it so). */
    public static void setConntectedVpnProfileDisconnected(Context context) {
        connected = null;
    }
}
