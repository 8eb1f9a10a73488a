package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

object NavigationHelper {

    /**
     * Runs the action once, when the next fragment attaches to the fragment manager that holds
     * [fragment] (the screen it navigates to next).
     */
    fun onNextFragmentAttached(fragment: Fragment, action: () -> Unit) {
        fragment.parentFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, attached: Fragment) {
                fragmentManager.removeFragmentOnAttachListener(this)
                action()
            }
        })
    }
}
