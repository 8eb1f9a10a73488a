/*
 * Holds mutable settings for a balloon icon: drawable, gravity (START by default), pixel width and
 * height, gap to the text, and tint (white by default). The sizes start as dp values converted to
 * whole pixels with the system display density.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.skydoves.balloon.IconGravity
import kotlin.math.roundToInt

class BalloonIconConfig(context: Context) {
    var iconDrawable: Drawable? = null
    var iconGravity: IconGravity = IconGravity.START
    /**
     * Each dp default is multiplied by the system density and rounded, so 28dp is 56 px at density
     * 2.0 and 42 px at density 1.5.
     */
    var iconWidth: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
    ).roundToInt()
    var iconHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
    ).roundToInt()
    var iconSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
    ).roundToInt()
    var iconColor: Int = Color.WHITE
}
