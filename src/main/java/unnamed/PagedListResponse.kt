package unnamed


class PagedListResponse : ApiResponse2() {

    /**
     * Every field is nullable with a null default, so readers must handle missing data and
     * pagination.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val data: List<ListItem>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("pagination")
    val pagination: Pagination? = null

    class ListItem {

        @jwmApF5SgRYOLAzhVn5OHSlX("title")
        val title: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("discountInfo")
        val discountInfo: FilterOption? = null
    }
}
