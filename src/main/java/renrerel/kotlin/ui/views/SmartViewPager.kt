/*
 * A ViewPager whose swiping can be turned off at runtime through swipeEnabled; while it is false,
 * every touch and horizontal-scroll override returns false.
 */
package renrerel.kotlin.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SmartViewPager(
    ctx: Context,
    attrs: AttributeSet?
) : ViewPager(ctx, attrs) {

    var swipeEnabled = true



    override fun canScrollHorizontally(direction: Int): Boolean =
        swipeEnabled && super.canScrollHorizontally(direction)

    /**
     * Short-circuiting skips super entirely, so a disabled pager never starts a drag and touches
     * reach the child pages.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        swipeEnabled && super.onInterceptTouchEvent(event)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        swipeEnabled && super.onTouchEvent(event)
}
