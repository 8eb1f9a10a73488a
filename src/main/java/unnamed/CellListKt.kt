/*
 * buildCellList runs the given block against an ItemListener whose two callbacks append to a local
 * list, then returns a copy of it; addCell skips null cells.
 */
package unnamed

fun buildCellList(builder: ItemListener.() -> Unit): List<Countable> {
    val cells = mutableListOf<Countable>()
    builder.invoke(object : ItemListener {
        override fun onItemsChanged(cellsCollection: List<Countable>) {
            cells.addAll(cellsCollection)
        }

        override fun onItemSelected(cell: Countable) {
            cells.add(cell)
        }
    })
    return cells.toList()
}

fun ItemListener.addCell(cell: Countable?) {
    onItemSelected(cell ?: return)
}
