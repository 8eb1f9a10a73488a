/*
 * Closed set of ways to address a destination: a numeric id, a URL, or a TabDestination.
 */
package unnamed

sealed class NavigationTarget {
    class ById(val id: Long) : NavigationTarget()
    class ByUrl(val url : String) : NavigationTarget()
    class ByNavigation(val navigation: TabDestination) :
        NavigationTarget()
}
