/*
 * Creates the fused location provider client once, at construction; the class annotation
 * suppresses the missing-permission lint warning.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices

@SuppressLint("MissingPermission")
class LocationClientHolder(context: Context) {
    val client = LocationServices.getFusedLocationProviderClient(context)
}
