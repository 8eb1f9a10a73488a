/*
 * Chooses whether the success screen's collapsing toolbar scrolls away, based on whether the list
 * content fits. When the RecyclerView's total scroll range exceeds the space left under the
 * toolbar, the toolbar is shown and the app bar scrolls and exits until collapsed. Otherwise the
 * toolbar is hidden and the app bar does not scroll.
 */
package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment

class ToolbarScrollRunnable (
    val fragment: SuccessAppointmentFragment
) : Runnable {
    override fun run() {
        // Does nothing once the fragment's view is gone.
        if (fragment.view != null) {
            val scrollRange = (fragment.findCachedViewById(R.id.successAppointmentRecyclerView) as RecyclerView).computeVerticalScrollRange()
            val recyclerHeight = (fragment.findCachedViewById(R.id.successAppointmentContent) as CoordinatorLayout).height
            val toolbarHeight = fragment.collapsingToolbar!!.height
            val params = fragment.collapsingToolbar!!.layoutParams as AppBarLayout.LayoutParams
            // For example, a range of 1500 with a content height of 1200 and a toolbar of 300
            // gives 1500 > 900, so scrolling is enabled; a range of 800 would not be.
            if (scrollRange > (recyclerHeight - toolbarHeight)) {
                val toolbar = fragment.findCachedViewById(R.id.successAppointmentToolbar) as Toolbar
                toolbar.makeVisible()
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                val toolbar = fragment.findCachedViewById(R.id.successAppointmentToolbar) as Toolbar
                toolbar.makeGone()
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
        }
    }
}
