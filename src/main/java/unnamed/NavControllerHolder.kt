/*
 * Mutable holder for a NavController, which stays null until something assigns it.
 */
package unnamed

import androidx.navigation.NavController

class NavControllerHolder {
    var navController: NavController? = null
}
