package unnamed

import com.google.gson.annotations.SerializedName

class FeedbackRequest(
    @field:SerializedName("email") private val email: String?,
    @field:jwmApF5SgRYOLAzhVn5OHSlX("message") private val message: String
) {
    /**
     * Always true and not a constructor parameter, so callers cannot change it.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("necessaryToAnswer")
    private val necessaryToAnswer = true
}
