// Stand-in for the OpenVPN library's IOpenVPNServiceInternal: the bound service's interface, in-process only.
package de.blinkt.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal {

    /** Stops the VPN. */
    void stopVPN(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {

        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            return (IOpenVPNServiceInternal) binder;
        }
    }
}
