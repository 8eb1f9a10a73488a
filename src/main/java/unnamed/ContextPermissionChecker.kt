/*
 * Reports enabled only when the Google Play services availability check returns 0, its success
 * code.
 */
package unnamed

import android.content.Context

class ContextPermissionChecker(val context: Context) : BooleanProvider {
    override fun isEnabled(): Boolean =
        com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0
}
