// Stand-in for the OpenVPN library's VpnStatus: hands the service's state and traffic to the registered listeners.
package de.blinkt.openvpn.core;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static long lastIn, lastOut;

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long diffIn, long diffOut, long totalIn, long totalOut);
    }

    /** Adds a state listener. */
    public static void addStateListener(StateListener listener) {
        // Does not replay the last state to the new listener, unlike the library, which does.
        stateListeners.addIfAbsent(listener);
    }

    /** Removes a state listener. */
    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    /** Adds a byte count listener. */
    public static void addByteCountListener(ByteCountListener listener) {
        // Does not replay the last byte counts to the new listener, unlike the library, which
        // does.
        byteCountListeners.addIfAbsent(listener);
    }

    /** Removes a byte count listener. */
    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static void updateStateString(String state, String message, ConnectionStatus level) {
        for (StateListener listener : stateListeners) listener.updateState(state, message, 0, level);
    }

    public static void updateByteCount(long in, long out) {
        for (ByteCountListener listener : byteCountListeners) listener.updateByteCount(in - lastIn, out - lastOut, in, out);
        lastIn = in;
        lastOut = out;
    }
}
