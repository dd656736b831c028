// Stand-in for the OpenVPN library's OpenVPNService: no tunnel and no server; it reports the started profile as
// connected and, when stopped through its binder, as not connected.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.os.IBinder;

import java.util.Locale;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    private final IBinder binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public void stopVPN(boolean replaceConnection) {
            ProfileManager.setConnectedVpnProfile(null);
            VpnStatus.updateStateString("NOPROCESS", "stopped", ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = intent == null ? null : ProfileManager.get(intent.getStringExtra(LaunchVPN.EXTRA_KEY));
        if (profile == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        ProfileManager.setConnectedVpnProfile(profile);
        VpnStatus.updateStateString("CONNECTED", profile.name, ConnectionStatus.LEVEL_CONNECTED);
        return START_STICKY;
    }

    /** Formats a byte count, or with speed a rate in bits per second. */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        if (speed) bytes = bytes * 8;
        int unit = speed ? 1000 : 1024;
        int exp = bytes < unit ? 0 : Math.min((int) (Math.log(bytes) / Math.log(unit)), 3);
        String[] units = speed ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s"} : new String[]{"B", "KB", "MB", "GB"};
        return String.format(Locale.US, exp == 0 ? "%.0f %s" : "%.1f %s", bytes / Math.pow(unit, exp), units[exp]);
    }
}
