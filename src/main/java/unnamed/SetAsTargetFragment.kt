package unnamed

import androidx.fragment.app.Fragment

/**
 * Once the back stack next changes, makes this fragment the target (request code 0) of the first
 * fragment of type T in its fragment manager; without such a fragment nothing happens.
 */
inline fun <reified T : Fragment> Fragment.setAsTargetFragment() {
    doOnBackStackChanged {
        fragmentManager?.fragments?.firstOrNull { it is T }?.setTargetFragment(this, 0)
    }
}
