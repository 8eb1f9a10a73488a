package unnamed

import androidx.navigation.NavController
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData

/**
 * A fragment that hosts the bottom navigation; screens below it show or hide the navigation bar.
 */
interface BottomNavigationHost {
    val navController: NavController?

    fun setBottomNavigationVisible(visible: Boolean)

    /** Opens the tab and destinations of [data]. */
    fun handleIntentData(data: BottomNavigationIntentData)
}
