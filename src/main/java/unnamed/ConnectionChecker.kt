package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device is connected to a network; NetworkErrorInterceptor sends no request without one.
 * Both flags read the current state on each access.
 */
class ConnectionChecker(private val context: Context) : ToggleState {

    override val isVisible: Boolean get() = isConnected()

    override val isEnabled: Boolean get() = isConnected()

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
