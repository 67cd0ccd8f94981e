/*
 * Tracks whether the active network has internet capability, exposing it as a StateFlow and as a
 * debounced Flow. The constructor reads the current state synchronously to seed the flow, so
 * collectors get a real value before any callback fires. It then registers a NetworkChangeCallback
 * for networks with capability 12. onNetworkChanged is the update path that writes each new value
 * into state.
 */
package app.network;

import androidx.core.content.ContextCompat;

import logging.Logger2;

import intrinsics.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import callbacks.NetworkChangeCallback;

import logging.LogFormatter;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class NetworkMonitor {
    private static final long DEBOUNCE_TIME = 250;
    public final Flow debouncedState;
    public final ConnectivityManager connectivityManager;
    public final MutableStateFlow state;

    public NetworkMonitor(Application context) {
        Intrinsics.checkNotNullParameter(
                "context",
                context);

        Object object = B.j_2.a;
        Object systemService = ContextCompat.getSystemService(context, ConnectivityManager.class);
        Intrinsics.checkNotNull(systemService);
        this.connectivityManager = (ConnectivityManager) systemService;

        // 12 is the internet capability
        boolean hasInternet = false;
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork != null) {
            NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                hasInternet = true;
            }
        }

        Boolean connected = hasInternet;
        this.state = StateFlowKt.MutableStateFlow(connected);
        // Debounced with a 250 ms window, so quick flaps between connected and lost need not each
        // reach collectors of debouncedState.
        this.debouncedState = Intrinsics.debounce(this.state, DEBOUNCE_TIME);

        Logger2.log(LogFormatter.format(this, "Init", "Invoked"));

        NetworkChangeCallback callback = new NetworkChangeCallback(
                1,
                this);

        // The request filters on capability 12, the same test used for the initial value, so
        // callbacks concern only networks that can count as connected.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(12)
                .build();
        this.connectivityManager.registerNetworkCallback(networkRequest, callback);
    }

    /**
     * For the active network itself, the reported availability is taken as given. For any other
     * network the active one is re-queried. Example: wifi is active and cellular reports lost;
     * wifi is checked again and the state stays true if it has capability 12.
     */
    public static final void onNetworkChanged(NetworkMonitor networkMonitor, Network network, boolean available) {
        Network activeNetwork = networkMonitor.connectivityManager.getActiveNetwork();
        // When the change concerns another network, recheck the active one
        if (!Intrinsics.areEqual(activeNetwork, network)) {
            available = false;
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = networkMonitor.connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                    available = true;
                }
            }
        }
        Boolean value = available;
        // A MutableStateFlow ignores a value equal to the current one, so repeated identical
        // reports emit nothing.
        networkMonitor.state.setValue(value);
    }
}
