package unnamed

class EmptyItemsProvider : ItemsProvider {
    /**
     * Always returns an empty list, so consumers get no items.
     */
    override fun getItems(): List<Nothing> {
        return emptyList()
    }
}
