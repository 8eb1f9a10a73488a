/*
 * Sets the refresh spinner colour once, at construction: the theme's accent colour by default, or
 * the layout's progressColor attribute when the XML sets it.
 */
package renrerel.kotlin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import ru.avapeter.selfservice.R
import unnamed.RefreshLayout

class ColoredSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : RefreshLayout(context, attrs) {

    init {
        val accentValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorAccent, accentValue, true)
        var progressColor = accentValue.data
        attrs?.let { attributeSet ->
            val typedArray = context
                .obtainStyledAttributes(attributeSet, intArrayOf(R.attr.progressColor))
            // Index 0 is the only entry in the attribute array; the accent colour is the fallback,
            // so an unset attribute keeps the theme colour.
            progressColor = typedArray.getColor(0, accentValue.data)
            typedArray.recycle()
        }
        setColorSchemeColors(progressColor)
    }
}
