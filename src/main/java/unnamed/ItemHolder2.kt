/*
 * Keeps a ResourceProvider in a private property and exposes no members.
 */
package unnamed

class ItemHolder2(item: ResourceProvider) {

    private val item = item


}
