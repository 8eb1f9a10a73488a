package unnamed

import ru.syrivel.lk.home.navigation.HomeNavigationTab

/**
 * Not a fun interface, so Kotlin callers cannot pass a lambda.
 */
interface HomeTabListener {

    /**
     * Called when [tab] was selected.
     */
    fun onTabSelected(tab: ResultSupplier<out HomeNavigationTab>)

}
