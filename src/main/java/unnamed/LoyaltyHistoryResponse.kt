package unnamed


import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramTypeOperation

class LoyaltyHistoryResponse : ApiResponse2() {

    /**
     * Setters are private, so outside code cannot change these fields; both stay null unless set
     * from the response.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    var data: List<LoyaltyOperation>? = null
        private set

    @jwmApF5SgRYOLAzhVn5OHSlX("pagination")
    var pagination: Pagination? = null
        private set

    /**
     * Defaults of 0 and false make a block without these fields read as offset zero with no
     * further page.
     */
    class Pagination
    {
        @jwmApF5SgRYOLAzhVn5OHSlX("offset")
        var offset: Int = 0
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("hasNext")
        var hasNext: Boolean = false
            private set
    }

    /**
     * Amounts default to 0, so a missing amount looks the same as zero; invoiceId and
     * dateOperation stay null instead.
     */
    class LoyaltyOperation {

        @jwmApF5SgRYOLAzhVn5OHSlX("chargedBonus")
        var chargedBonus: Int = 0
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("serviceAmount")
        var serviceAmount: Int = 0
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("serviceName")
        var serviceName: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("typeOperation")
        var typeOperation: LoyaltyProgramTypeOperation? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("invoiceId")
        var invoiceId: Long? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("dateOperation")
        var dateOperation: String? = null
            private set

        @jwmApF5SgRYOLAzhVn5OHSlX("writeOffBonus")
        var writeOffBonus: Int = 0
            private set
    }
}
