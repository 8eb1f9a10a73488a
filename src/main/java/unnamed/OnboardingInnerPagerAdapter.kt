package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** The inner onboarding pager's three pages (their art is missing: each is a plain page) before the banner page. */
class OnboardingInnerPagerAdapter : PagerAdapter() {
    override fun getCount(): Int = 3

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        View(container.context).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
