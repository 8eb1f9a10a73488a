package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout

/**
 * The success screen's pre-draw step of its app bar: once the app bar is about to be drawn, the screen's enter transition
 * (held when it comes back from the full-screen stories) may start, as the other stories parents do from their pre-draw.
 */
class AppBarLayoutAction(
    val appBar: AppBarLayout,
    val fragment: Fragment,
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
