/*
 * Raises the app bar to the given elevation once it moves away from its resting offset, and
 * flattens it to zero at rest.
 */
package unnamed

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ElevationOffsetListener(
    val elevation: Float
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout?,
        offset: Int
    ) {
        appBarLayout?.elevation =
            if (abs(offset) > 0) {
                elevation
            } else {
                0f
            }
    }
}
