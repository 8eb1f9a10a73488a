/*
 * Reports whether the device has a connected active network by asking the system
 * ConnectivityManager, reached through the Context held by the LogForwarder given to the base
 * class; isNetworkConnected calls checkInitialized before anything else.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Class that is able to check whether there is a network connection available.
 */
public final class ConnectivityChecker extends InitializableBase {

    public ConnectivityChecker(LogForwarder logForwarder) {
        super(logForwarder);
    }

    @Override
    public final void onInitialize() { }

    public final boolean isNetworkConnected() {
        checkInitialized();

        Context context = logForwarder.context;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        // A null manager or a SecurityException leaves activeNetwork null, so the method returns
        // false instead of failing.
        try {
            if (connectivityManager != null) {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            }
        } catch (SecurityException ignore) { }
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
