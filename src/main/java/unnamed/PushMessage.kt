/*
 * Models a push notification payload parsed from JSON, with every field nullable and defaulting to
 * null. It carries display text, timing, a redirect section and ids for the record, the child and
 * results.
 */
package unnamed

import java.util.Date
import ru.syrivel.lk.domain.push.model.messages.GeneralPushMessageModel

class PushMessage {

    @JsonFieldName("push_type")
    val pushType: String? = null

    @JsonFieldName("trigger")
    val trigger: String? = null

    @JsonFieldName("title")
    val title: String? = null

    @JsonFieldName("child_ehr_id")
    val childEhrId: Long? = null

    @JsonFieldName("push_date_time")
    val pushDateTime: Date? = null

    @JsonFieldName("analytics_text")
    val analyticsText: String? = null

    @JsonFieldName("body")
    val body: String? = null

    /**
     * This key alone is camel case, unlike the snake-case keys around it.
     */
    @JsonFieldName("ehrId")
    val ehrId: Long? = null

    @JsonFieldName("resource_id")
    val resourceId: String? = null

    @JsonFieldName("redirect_section")
    val redirectSection: GeneralPushMessageModel.RedirectSectionType? = null

    @JsonFieldName("result_id")
    val resultId: Long? = null

    @JsonFieldName("additional_result_id")
    val additionalResultId: Long? = null
}
