/*
 * Forwards network changes from ConnectivityManager to NetworkMonitor.onNetworkChanged, with true
 * when a network becomes available and false when one is lost.
 */
package callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import app.network.NetworkMonitor;

/** NetworkMonitor's network callback: an available or lost network goes to NetworkMonitor.onNetworkChanged. */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final NetworkMonitor monitor;

    public NetworkChangeCallback(int kind, NetworkMonitor monitor) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        // onNetworkChanged is a static method, so the monitor given to the constructor is passed
        // to it as the first argument.
        NetworkMonitor.onNetworkChanged(monitor, network, true);
    }

    @Override
    public void onLost(Network network) {
        NetworkMonitor.onNetworkChanged(monitor, network, false);
    }
}
