package unnamed

/**
 * Only holds the HomeNavigator it was given. The class body is empty.
 */
class HomeTabController(
    val homeTabSwitcher: HomeNavigator
) {

}
