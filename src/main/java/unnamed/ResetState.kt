package unnamed

import com.google.android.material.transition.Hold
import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * Called right before a shared-element navigation to the full-screen stories, whose enter transition grows the tapped
 * view into the story (a container transform): this screen's exit transition is set to a new Hold, so it stays shown
 * beneath the growing story (the one transition field FragmentNavUtils.resetState sets to a new object).
 */
fun BaseFragment.resetState() {
    exitTransition = Hold()
}
