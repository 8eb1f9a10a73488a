/*
 * Exposes an items list typed Nothing, so it holds no readable elements.
 */
package unnamed

interface ItemsProvider {
    val items: List<Nothing>
}
