package unnamed


/**
 * One API page of invoices ("data") with pagination info, read-only outside.
 */
class PagedResponse : ApiResponse2() {
    @field:JsonName("pagination")
    var pagination: Pagination? = null
        private set

    @field:JsonName("data")
    var data: List<Invoice2>? = null
        private set
}
