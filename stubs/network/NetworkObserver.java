/*
 * Stand-in for the ad SDK's network watcher (the SDK is not rebuilt here): reports the device's
 * connectivity from ConnectivityManager to a listener on the main thread.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.util.function.Consumer;

public final class NetworkObserver extends ConnectivityManager.NetworkCallback {
    public enum State { Available, Lost, Unavailable }

    private final Activity activity;
    private final Consumer<State> listener;
    private final ConnectivityManager connectivity;

    /** Reports the current state to listener at once, then each change until stop(). */
    public NetworkObserver(Activity activity, Consumer<State> listener) {
        this.activity = activity;
        this.listener = listener;
        connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        listener.accept(connectivity.getActiveNetwork() != null ? State.Available : State.Unavailable);
        connectivity.registerDefaultNetworkCallback(this);
    }

    public void stop() {
        connectivity.unregisterNetworkCallback(this);
    }

    private void report(State state) {
        activity.runOnUiThread(() -> listener.accept(state));
    }

    @Override
    public void onAvailable(Network network) {
        report(State.Available);
    }

    @Override
    public void onLost(Network network) {
        report(State.Lost);
    }
}
