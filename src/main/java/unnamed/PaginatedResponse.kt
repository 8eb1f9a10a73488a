package unnamed


/**
 * Both fields stay null when absent from the response.
 */
class PaginatedResponse : ApiResponse2() {
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    var data: List<DoctorProfile>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("pagination")
    var pagination: Pagination? = null
}
