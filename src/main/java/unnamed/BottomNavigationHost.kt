package unnamed

import androidx.navigation.NavController

/**
 * A fragment that hosts the bottom navigation; screens below it show or hide the navigation bar.
 */
interface BottomNavigationHost {
    val navController: NavController?

    fun setBottomNavigationVisible(visible: Boolean)
}
