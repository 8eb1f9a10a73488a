package unnamed


import java.util.Date

/**
 * Both data and pagination are nullable, so callers must handle a response where either is absent.
 */
class InfectionsResponse : ApiResponse2() {
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val data: List<InfectionRecord>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("pagination")
    val pagination: Pagination? = null

    class InfectionRecord {
        @jwmApF5SgRYOLAzhVn5OHSlX("id")
        val id: Long = 0

        @jwmApF5SgRYOLAzhVn5OHSlX("date")
        val date: Date? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("infection")
        val infection: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("vaccine")
        val vaccine: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("procedure")
        val procedure: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("infectionType")
        val infectionType: String? = null
    }

    /**
     * page and totalPages read as 0 when not set, so a zero here is not proof of an empty result.
     */
    class Pagination {
        @jwmApF5SgRYOLAzhVn5OHSlX("page")
        val page: Int = 0

        @jwmApF5SgRYOLAzhVn5OHSlX("totalPages")
        val totalPages: Int = 0
    }
}
