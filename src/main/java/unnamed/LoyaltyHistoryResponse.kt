/*
 * Gson model for one page of loyalty history: a list of operations plus pagination info. Setters
 * are private, so values come only from deserialization; absent fields keep their defaults of 0,
 * false or null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramTypeOperation

class LoyaltyHistoryResponse : ApiResponse2() {

    @SerializedName("data")
    var data: List<LoyaltyOperation>? = null
        private set

    @SerializedName("pagination")
    var pagination: Pagination? = null
        private set

    /**
     * Defaults are offset 0 and hasNext false when the block is missing.
     */
    class Pagination
    {
        @SerializedName("offset")
        var offset: Int = 0
            private set

        @SerializedName("hasNext")
        var hasNext: Boolean = false
            private set
    }

    class LoyaltyOperation {

        @SerializedName("chargedBonus")
        var chargedBonus: Int = 0
            private set

        @SerializedName("serviceAmount")
        var serviceAmount: Int = 0
            private set

        @SerializedName("serviceName")
        var serviceName: String? = null
            private set

        /**
         * Gson maps an unrecognised enum name to null, so callers must handle a null type.
         */
        @SerializedName("typeOperation")
        var typeOperation: LoyaltyProgramTypeOperation? = null
            private set

        /**
         * Unlike the Int amounts, a missing invoice id stays null rather than becoming 0.
         */
        @SerializedName("invoiceId")
        var invoiceId: Long? = null
            private set

        @SerializedName("dateOperation")
        var dateOperation: String? = null
            private set

        @SerializedName("writeOffBonus")
        var writeOffBonus: Int = 0
            private set
    }
}
