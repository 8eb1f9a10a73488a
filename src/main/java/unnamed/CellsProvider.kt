/*
 * Exposes a list of cell items, in which entries may be null.
 */
package unnamed

interface CellsProvider {
    val cells: List<CellItem?>
}
