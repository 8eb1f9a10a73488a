package unnamed

import android.text.SpannableString
import android.text.style.CharacterStyle
import android.view.View
import androidx.core.content.ContextCompat

/**
 * What the analysis table cell's delegate calls on its holder and views: the holder's root view,
 * a colour read from the view's context, and a span over a range of a text.
 */
internal val CellViewHolder.contentView: View get() = containerView

internal fun View.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

internal fun CharSequence.spanRange(span: CharacterStyle, start: Int, end: Int): SpannableString =
    SpannableHelper.spanRange(this, span, start, end)
