package unnamed

interface PagedLoader<T> {
    /**
     * Both methods share one signature: page, size and an ArrayList of answers.
     */
    fun loadPage(page: Int, size: Long, collection: ArrayList<*>): BonusInfoSubscriber
    fun loadNextPage(page: Int, size: Long, collection: ArrayList<*>): BonusInfoSubscriber
}
