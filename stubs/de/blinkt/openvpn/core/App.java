// Stand-in for the OpenVPN library's App: whether a VPN runs.
package de.blinkt.openvpn.core;

public class App {
    public static boolean vpnRunning;
}
