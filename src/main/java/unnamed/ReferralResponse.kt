package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.data.referrals.common.model.ReferralStatusResponse

/**
 * Every field is nullable and defaults to null. A key absent from the JSON leaves its field null,
 * so readers must handle null.
 */
class ReferralResponse {
    @SerializedName("referralId")
    val referralId: Long? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("details")
    val details: List<String>? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("status")
    val status: ReferralStatusResponse? = null

    @SerializedName("creationDateTime")
    val creationDateTime: Date? = null

    @SerializedName("referralName")
    val referralName: String? = null

    @SerializedName("bonus")
    val bonus: Int? = null

    @SerializedName("nextAppointment")
    val nextAppointment: RecommendationResponse? = null
}
