// Stand-in for the OpenVPN library's VpnProfile: a named configuration with its UUID.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    public final String name;
    public final String config;
    private final UUID uuid = UUID.randomUUID();

    public VpnProfile(String name, String config) {
        this.name = name;
        this.config = config;
    }

    /** The profile's UUID. */
    public UUID getUUID() {
        return uuid;
    }
}
