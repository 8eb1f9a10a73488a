package unnamed

interface PageSource {
    fun size(): Int
    /**
     * Pages and cached items use separate indexes; a cache miss returns null.
     */
    fun getPageItem(pageIndex: Int): PageItem
    fun getCachedItem(itemIndex: Int): PageItem?
}
