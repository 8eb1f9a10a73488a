/*
 * Holds a set of routes; removal synchronizes on the registry.
 */
package unnamed

import okhttp3.Route as Address

class RouteRegistry {

    val routes = mutableSetOf<Address>()

    @Synchronized
    fun removeRoute(route: Address) {
        routes.remove(route)
    }
}
