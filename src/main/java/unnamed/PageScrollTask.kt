/*
 * Runnable that finds the pager page tagged with a position and re-applies the selected page to
 * that page's layouts.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import ru.syrivel.lk.common.weekflipper.view.WeekFlipperPagerAdapter

class PageScrollTask(
        private val pager: ViewPager,
        private val position: Int,
        private val adapter: WeekFlipperPagerAdapter,
        private val page: Int
) : Runnable {

    override fun run() {
        // If no view carries the position tag, the task does nothing.
        pager.findViewWithTag<View?>(position)?.let {
            val pageLayouts = WeekFlipperPagerAdapter.createPageLayouts(it)
            adapter.updateSelection(pageLayouts, page)
        }
    }
}
