// Stand-in for the OpenVPN library's ConnectionStatus: the level of a reported state.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
