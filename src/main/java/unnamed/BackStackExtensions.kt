/*
 * Two navigation helpers: a one-shot back-stack callback registered on the fragment's manager, and
 * a check of a navigation id against the controller's current destination.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController

fun Fragment.doOnBackStackChanged(action: () -> Unit) {
    fragmentManager?.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // Unregistering before the action keeps the callback one-shot, so later back-stack
            // changes do not run it again.
            fragmentManager?.removeOnBackStackChangedListener(this)
            action()
        }
    })
}

fun isCurrentDestination(destinationId: Int, controller: NavController): Boolean {
    val current = controller.currentDestination
    // Also true when the action with this id leads back to the current destination
    return (current?.id == destinationId) || (current?.id == current?.getAction(destinationId)?.destinationId)
}
