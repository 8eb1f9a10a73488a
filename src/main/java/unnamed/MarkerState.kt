/*
 * Describes a map marker either alone or paired with an info view. Code that switches on the
 * sealed type can tell whether a view is present.
 */
package unnamed

import android.view.View
import com.google.android.gms.maps.model.Marker as MarkerWrapper

internal sealed class MarkerState {

    abstract val marker: MarkerWrapper

    class MarkerOnly(override val marker: MarkerWrapper) : MarkerState()
    class MarkerWithInfoView(
        override val marker: MarkerWrapper,
        val infoView: View,
    ) : MarkerState()

}
