package unnamed

interface PagedLoader {
    /**
     * Both methods share one signature: page, size and an ArrayList of PageQuestion5.
     */
    fun loadPage(page: Int, size: Long, collection: ArrayList<PageQuestion5>): BonusInfoSubscriber
    fun loadNextPage(page: Int, size: Long, collection: ArrayList<PageQuestion5>): BonusInfoSubscriber
}
