package unnamed

/**
 * Only holds the TabSwitcher it was given. The class body is empty.
 */
class HomeTabController(
    val homeTabSwitcher: TabSwitcher
) {

}
