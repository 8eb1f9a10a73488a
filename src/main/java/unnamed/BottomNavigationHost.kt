package unnamed

/**
 * A fragment that hosts the bottom navigation; screens below it show or hide the navigation bar.
 */
interface BottomNavigationHost {
    fun setBottomNavigationVisible(visible: Boolean)
}
