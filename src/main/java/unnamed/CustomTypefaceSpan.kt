/*
 * Text span that sets one fixed typeface on the paint.
 */
package unnamed

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    companion object {
        private val fonts = mutableMapOf<Int, Typeface>()
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    /**
     * The typeface is applied at measure time as well as draw time, so measured sizes match the
     * drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

}
