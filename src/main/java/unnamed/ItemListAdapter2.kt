/*
 * Adapter with four cell delegates; the numbered text cell gets the key lookup and the item list
 * cell gets the items supplier.
 */
package unnamed

class ItemListAdapter2(
    val items: ResultSupplier<Item>,
    val itemsByKey: ValueFunction<String, Item>
) : ItemsAdapter(ItemDiffCallback()) {

    init {
        delegates.apply {
            add(NumberedTextCell2(itemsByKey))
            add(PlainTextWithCaptionCell())
            add(ItemListCell(items))
            add(SpaceDividerCell2())
        }
    }
}
