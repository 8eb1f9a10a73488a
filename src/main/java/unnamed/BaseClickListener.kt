package unnamed

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A link span drawn in linkColor; while LinkTouchMovementMethod holds it pressed (active) its
 * background takes linkHighlightedColor.
 */
abstract class BaseClickListener(
    val linkColor: Int,
    val linkHighlightedColor: Int
) : ClickableSpan() {

    var active = false

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.bgColor = if (active) linkHighlightedColor else Color.TRANSPARENT
    }
}
