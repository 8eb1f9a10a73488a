/*
 * Gson model of a summary attachment; all three fields are nullable, so an absent JSON key leaves
 * that property null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

class SummaryAttachment(
    @SerializedName("name") private val name: String?,
    @SerializedName("type") private val type: SummaryAttachmentType?,
    @SerializedName("dateCompleted") private val dateCompleted: String?
)
