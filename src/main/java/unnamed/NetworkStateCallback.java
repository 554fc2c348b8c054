package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Follows the device's internet connection; kind 1 is the application's own callback, which logs
 * each change.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final byte kind;

    public NetworkStateCallback(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        Logger3.d("network available", network);
    }

    @Override
    public void onLost(Network network) {
        Logger3.d("network lost", network);
    }
}
