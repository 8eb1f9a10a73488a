package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData

/**
 * A fragment that hosts the bottom navigation; screens below it show or hide the navigation bar.
 */
interface BottomNavigationHost {
    val navController: NavController?

    fun setBottomNavigationVisible(visible: Boolean)

    /** Opens the tab and destinations of [data]. */
    fun handleIntentData(data: BottomNavigationIntentData)

    /** A screen drawn behind the system bars passes the bottom bar's height: the bottom navigation keeps clear of it. */
    fun setBottomInset(inset: Int) {
        val navView = (this as? Fragment)?.view?.findViewById<View>(R.id.bottomNavigationView) ?: return
        navView.setPadding(navView.paddingLeft, navView.paddingTop, navView.paddingRight, inset)
    }

    fun isNavigationVisible(): Boolean =
        (this as? Fragment)?.view?.findViewById<View>(R.id.bottomNavigationView)?.visibility == View.VISIBLE

    /** Hosts whose own layout changes while a screen draws edge to edge override this; the home hosts' layout doesn't. */
    fun setEdgeToEdgeEnabled(enabled: Boolean) = Unit
}
