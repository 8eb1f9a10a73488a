package unnamed


class AppointmentDetailsResponse : ApiResponse2() {

    /**
     * Each field is tagged with a key equal to its name. Data stays null when absent.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val data: Details? = null

    /**
     * All detail fields are nullable and mutable.
     */
    class Details {
        @jwmApF5SgRYOLAzhVn5OHSlX("serviceName")
        var serviceName: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("serviceType")
        var serviceType: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("whenVisit")
        var whenVisit: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("whyVisit")
        var whyVisit: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("preparation")
        var preparation: String? = null
    }
}
