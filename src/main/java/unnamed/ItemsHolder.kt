/*
 * Mutable holder for a nullable list of Feed items.
 */
package unnamed

class ItemsHolder {

    @JvmField
    var items: List<Feed>? = null
}
