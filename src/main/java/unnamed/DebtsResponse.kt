package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer of billing/debts: the EHRs (medical cards) with debts, by id, as the account summary
 * (DebtDataResponse) lists them. DebtsResponseMapper reads it.
 */
class DebtsResponse : ApiResponse2() {

    /** Null when the response has no "data" key. */
    @SerializedName("data")
    val data: List<Long>? = null
}
