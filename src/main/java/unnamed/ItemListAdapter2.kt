package unnamed

class ItemListAdapter2(
    val items: ResultSupplier<Item>,
    val itemsByKey: ValueFunction<String, Item>
) : ItemsAdapter(ItemDiffCallback()) {

    /**
     * Registers four cell delegates; the numbered cell resolves items through itemsByKey.
     */
    init {
        delegatesManager.apply {
            addDelegate(NumberedTextCell2(itemsByKey))
            addDelegate(PlainTextWithCaptionCell())
            addDelegate(ItemListCell(items))
            addDelegate(SpaceDividerCell2())
        }
    }
}
