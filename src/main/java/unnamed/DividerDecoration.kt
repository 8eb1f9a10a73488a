/*
 * Draws dividers under the list children that pass a position check. For each attached child,
 * onDraw asks dividerAdapter about the child's adapter position. For accepted children it moves
 * the one shared drawable to the child's decorated bottom edge, insets it by the start and end
 * margins, and paints it.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ru.avapeter.selfservice.R

/**
 * Draws a divider along the bottom edge of each child whose position is accepted by [dividerAdapter].
 */
class DividerDecoration(
    context: Context,
    private val dividerAdapter: IndexPredicate,
    @DrawableRes dividerDrawable: Int = R.drawable.bg_list_cell_divider,
    marginEndDp: Int? = null,
    marginStartDp: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * Reused on every draw pass, so onDraw allocates no Rect per child.
     */
    private val bounds = Rect()

    /**
     * Fails at construction with an IllegalArgumentException carrying this message when
     * getDrawable returns null.
     */
    private val divider = requireNotNull(context.getDrawable(dividerDrawable)) {
        "There is no such drawable resource"
    }
    /**
     * A non-null marginStartDp is read as a dimension resource id and converted to pixels;
     * otherwise the default list start margin is used.
     */
    private val marginStart = if (marginStartDp != null) {
        context.resources.getDimensionPixelSize(marginStartDp)
    } else {
        context.resources.getDimensionPixelSize(R.dimen.list_divider_margin_start)
    }
    /**
     * The end margin defaults to zero pixels.
     */
    private val marginEnd = if (marginEndDp != null) {
        context.resources.getDimensionPixelSize(marginEndDp)
    } else {
        0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        var child: View
        var position: Int
        var top: Int
        for (idx in 0 until count) {
            child = parent.getChildAt(idx)
            // A child being removed can report RecyclerView.NO_POSITION (-1), and the predicate
            // receives that value unchanged.
            position = parent.getChildAdapterPosition(child)
            if (dividerAdapter.test(position)) {
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider attached to a child that is sliding during
                // an item animation.
                top = bounds.bottom + child.translationY.roundToInt()
                // The divider fills the bottom intrinsicHeight pixels of the bounds. For example,
                // bottom 200, translationY 0 and intrinsicHeight 2 give the vertical span 198 to
                // 200.
                divider.setBounds(
                    child.left + marginStart,
                    top - divider.intrinsicHeight,
                    child.right - marginEnd,
                    top
                )
                // Child alpha from 0 to 1 is scaled to 0 to 255, so a half-faded child at 0.5 gets
                // alpha 128.
                divider.alpha = (child.alpha * 255).roundToInt()
                divider.draw(canvas)
            }
        }
    }

}
