package unnamed


class AppointmentResponse : ApiResponse2() {
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    var data: AppointmentDto? = null

    class AppointmentDto {
        @jwmApF5SgRYOLAzhVn5OHSlX("ehrId")
        var ehrId: Long? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentType")
        var appointmentType: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("price")
        var price: Long? = null

        /**
         * Defaults to 0 when the field is absent; the other fields stay null.
         */
        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentId")
        var appointmentId: Long = 0

        @jwmApF5SgRYOLAzhVn5OHSlX("bonus")
        var bonus: Long? = null

    }

}
