package unnamed


/**
 * Both data and cabinet may be null, so read them with safe calls.
 */
class CabinetResponse : ApiResponse2() {
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val data: CabinetData? = null

    class CabinetData {
        @jwmApF5SgRYOLAzhVn5OHSlX("cabinet")
        val cabinet: String? = null
    }
}
