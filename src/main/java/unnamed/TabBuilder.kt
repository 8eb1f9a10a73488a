package unnamed

import ru.syrivel.lk.home.navigation.HomeNavigationTab

/**
 * Receiver of NavigationIntents.profileIntent's block: the tab that the profile screen goes back to.
 */
class TabBuilder {
    var tab: HomeNavigationTab? = null
}
