/*
 * Lets an item report whether it is expanded or collapsed, and collapse it.
 */
package unnamed

interface Expandable {

    fun isExpanded(): Boolean

    fun collapse()

    fun isCollapsed(): Boolean
}
