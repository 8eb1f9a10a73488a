package unnamed

/**
 * Only holds the NavigationIntents it was given. The class body is empty.
 */
class HomeTabController(
    val homeTabSwitcher: NavigationIntents
) {

}
