package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds a fragment with no container view (a dialog) under [tag] and commits at once.
 */
fun FragmentManager.addFragment(fragment: Fragment, tag: String) {
    beginTransaction().add(fragment, tag).commit()
}
