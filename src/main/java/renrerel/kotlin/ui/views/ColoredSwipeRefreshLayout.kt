package renrerel.kotlin.ui.views

import android.content.Context
import android.util.AttributeSet
import ru.avapeter.selfservice.R
import unnamed.RefreshLayout

class ColoredSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : RefreshLayout(context, attrs) {

    init {
        var progressColor = android.R.attr.colorAccent
        // Without attributes the fallback color is kept; the typed array is recycled right after
        // its one color is read.
        attrs?.let { attributeSet ->
            val typedArray = context
                .obtainStyledAttributes(attributeSet, intArrayOf(R.attr.progressColor))
            progressColor = typedArray.getColor(0, android.R.attr.colorAccent)
            typedArray.recycle()
        }
        setColorSchemeColors(progressColor)
    }
}
