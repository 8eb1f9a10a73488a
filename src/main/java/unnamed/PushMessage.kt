package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel

/**
 * Keys mix snake_case and camelCase, as in ehrId against child_ehr_id; each annotation must match
 * its key exactly.
 */
class PushMessage {

    @SerializedName("push_type")
    val pushType: String? = null

    @SerializedName("trigger")
    val trigger: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("child_ehr_id")
    val childEhrId: Long? = null

    @SerializedName("push_date_time")
    val pushDateTime: Date? = null

    @SerializedName("analytics_text")
    val analyticsText: String? = null

    @SerializedName("body")
    val body: String? = null

    @SerializedName("ehrId")
    val ehrId: Long? = null

    @SerializedName("resource_id")
    val resourceId: String? = null

    /**
     * Read directly into the domain enum type rather than kept as a string.
     */
    @SerializedName("redirect_section")
    val redirectSection: GeneralPushMessageModel.RedirectSectionType? = null

    @SerializedName("result_id")
    val resultId: Long? = null

    @SerializedName("additional_result_id")
    val additionalResultId: Long? = null
}
