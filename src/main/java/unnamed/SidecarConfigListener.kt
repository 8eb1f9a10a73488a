/*
 * Passes each configuration change to the callback held by compat, along with a value that compat
 * computes for the activity. When that callback is null, nothing happens. Low-memory signals are
 * ignored.
 */
package unnamed

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import androidx.window.layout.SidecarCompat

class SidecarConfigListener(
    private val compat: SidecarCompat,
    private val activity: Activity
) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        compat.y61wN2d5JekZpCxk2eKuJ8mngVO2Y
            ?.iWxGtQnFK3Ejj4XQu0(
                activity,
                compat.A4nX1bliVOu5tt3JaUwef6k(activity)
            )
    }

    override fun onLowMemory() {
        // no op
    }
}
