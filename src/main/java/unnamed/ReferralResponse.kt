/*
 * Response model for one referral, with a nested RecommendationResponse for the next appointment.
 * Every field is nullable and defaults to null, so any key missing from the payload stays null and
 * callers must check each value.
 */
package unnamed

import java.util.Date
import ru.syrivel.lk.data.referrals.common.model.ReferralStatusResponse

class ReferralResponse {
    @JsonKey("referralId")
    val referralId: Long? = null

    @JsonKey("title")
    val title: String? = null

    @JsonKey("details")
    val details: List<String>? = null

    @JsonKey("type")
    val type: String? = null

    @JsonKey("status")
    val status: ReferralStatusResponse? = null

    @JsonKey("creationDateTime")
    val creationDateTime: Date? = null

    @JsonKey("referralName")
    val referralName: String? = null

    @JsonKey("bonus")
    val bonus: Int? = null

    @JsonKey("nextAppointment")
    val nextAppointment: RecommendationResponse? = null
}
