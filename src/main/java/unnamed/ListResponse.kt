/*
 * Response whose data list and pagination bind by JSON name; their setters are private.
 */
package unnamed


class ListResponse : ApiResponse2() {
    @JsonName("data")
    var data: List<DashboardResponse>? = null
        private set
    @JsonName("pagination")
    var pagination: Pagination? = null
        private set
}
