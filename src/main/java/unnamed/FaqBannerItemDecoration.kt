/*
 * Pushes the FAQ banner card down so that it sits at the bottom of the RecyclerView's visible
 * area. Its top offset is the parent's height inside its padding, minus the banner's height and
 * the heights and vertical margins of the other attached children. If the banner has no height yet
 * during pre-layout, a large placeholder offset is used and decorations are recomputed shortly
 * after. If it has no height outside pre-layout, it is measured and laid out by hand first.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class FaqBannerItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Placeholder offset used while the banner is still unmeasured in pre-layout. It keeps the
     * banner far below the visible rows.
     */
    private val topOffset = 5_000
    /**
     * Delay in milliseconds before invalidateItemDecorations triggers a second offset pass.
     */
    private val postDelay = 150L

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Every other item keeps a zero offset.
        if (view.id != R.id.faqBannerCardView) return

        if (view.height == 0 && state.isPreLayout) {
            outRect.set(0, topOffset, 0, 0)

            view.postDelayed(
                { parent.invalidateItemDecorations() },
                postDelay
            )

            return
        }

        val itemCount = parent.adapter!!.itemCount
        val parentAvailableHeight = parent.height - parent.paddingTop - parent.paddingBottom

        // The count is the smaller of the attached-child and item counts, minus one for the
        // banner. For example, 4 children and 6 items give 3. With no children the count is -1 and
        // the loop is skipped.
        val actualRemainingCount = (if (parent.childCount > itemCount) {
            itemCount
        } else {
            parent.childCount
        }) - 1

        var remainingChildrenHeight = 0

        for (i in 0 until actualRemainingCount) {
            val remainingLayoutParams = parent.getChildAt(i).layoutParams as RecyclerView.LayoutParams

            remainingChildrenHeight += parent.getChildAt(i).height +
                    remainingLayoutParams.topMargin + remainingLayoutParams.bottomMargin
        }

        // Width is measured exactly to the parent and height is unspecified, so the banner gets
        // its wrap-content height. layout() then makes view.height equal that measured height.
        if (view.height == 0) {
            // the view has not been laid out yet, so it is measured manually

            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            val parentWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val parentHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            val childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(
                parentWidthMeasureSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            )

            val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                parentHeightMeasureSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )

            view.measure(
                childWidthMeasureSpec,
                childHeightMeasureSpec
            )

            view.layout(
                0, 0,
                view.measuredWidth,
                view.measuredHeight
            )
        }

        // Example: available height 1000, banner height 200, padding 0, other children 500 gives a
        // top of 300. If the other children total 900, the result of -100 is clamped to 0.
        val finalTopOffset = parentAvailableHeight -
                (view.paddingTop + view.height + view.paddingBottom + remainingChildrenHeight)

        outRect.top = if (finalTopOffset < 0) 0 else finalTopOffset
    }
}
