package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

/**
 * Every field is nullable with a null default, so an absent key leaves it null.
 */
class SummaryResponse(
    @field:SerializedName("data") val data: List<SummaryItem>? = null
) : ApiResponse2() {

    /**
     * Any of these fields may be null, including id and dates.
     */
    class SummaryItem(
        @field:SerializedName("id") val id: Long? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("expirationDate") val expirationDate: Date? = null,
        @field:SerializedName("completedAt") val completedAt: Date? = null,
        @field:SerializedName("createdAt") val createdAt: Date? = null,
        @field:SerializedName("attachmentType") val attachmentType: SummaryAttachmentType? = null
    )
}
