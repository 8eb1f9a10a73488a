package unnamed

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

/**
 * One loaded summary attachment, as AttachmentListMapper builds it from SummaryResponse.SummaryItem.
 */
data class AttachmentItem(
    val id: Long,
    val name: String,
    val expirationDate: DateModel,
    val createdAt: DateModel,
    val completedAt: DateModel,
    val attachmentType: SummaryAttachmentType
)
