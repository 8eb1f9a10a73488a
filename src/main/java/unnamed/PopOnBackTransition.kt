package unnamed

import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import ru.syrivel.lk.common.view.fragments.BaseFragment

/**
 * Runs [block] only when this screen is shown again on the way back from the full-screen stories: they put
 * "transition_on_back" = true on the current back stack entry before they open (as FragmentNavUtils.popOnBackTransition reads it).
 */
fun BaseFragment.popOnBackTransition(block: () -> Unit) {
    if (findNavController().currentBackStackEntry?.savedStateHandle?.get<Boolean>("transition_on_back") == true) block()
}

/**
 * Holds the enter transition until the view is laid out (FragmentNavUtils.setupFragment: the postponed flag, restarted from a
 * one-shot layout callback).
 */
fun BaseFragment.setupFragment() {
    postponeEnterTransition()
    requireView().doOnPreDraw { startPostponedEnterTransition() }
}
