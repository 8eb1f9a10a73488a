package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds a fragment with no container view (a dialog) under [tag], on the back stack under the same tag if asked, and
 * commits (the decision survey's thanks dialog).
 */
fun FragmentManager.showFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
    val transaction = beginTransaction().add(fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}
