/*
 * A route targets an item by id, with an optional parent, or by tag.
 */
package unnamed

sealed class Route {
    class IdRoute(val id: Long, val parentId: Long?): Route()
    class TagRoute(val tag: String): Route()
}
