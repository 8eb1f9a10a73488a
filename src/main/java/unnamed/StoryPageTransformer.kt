package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * Turns the story group pages about their shared edge, like the faces of a cube, while the user
 * swipes between groups.
 */
class StoryPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Pages further than one width away are off screen.
        if (position < -1f || position > 1f) return
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }

    companion object {
        /** The home screen that switches tabs, or null when the fragment is not shown inside it. */
        fun findHomeNavigator(fragment: BaseFragment): BottomNavigationHost? = ViewUtils.findNavHostProvider(fragment)
    }
}
