/*
 * Response holding an optional list of summary items. Each item carries a JSON-mapped id, name,
 * three dates and an attachment type.
 */
package unnamed

import java.util.Date

import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

class SummaryResponse(
    @field:JsonKey("data") val data: List<SummaryItem>? = null
) : ApiResponse2() {

    /**
     * Every field is nullable with a null default.
     */
    class SummaryItem(
        @field:JsonKey("id") val id: Long? = null,
        @field:JsonKey("name") val name: String? = null,
        @field:JsonKey("expirationDate") val expirationDate: Date? = null,
        @field:JsonKey("completedAt") val completedAt: Date? = null,
        @field:JsonKey("createdAt") val createdAt: Date? = null,
        @field:JsonKey("attachmentType") val attachmentType: SummaryAttachmentType? = null
    )
}
