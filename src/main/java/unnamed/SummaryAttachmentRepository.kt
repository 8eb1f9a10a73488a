/*
 * Rx-based access to a summary and its attachments. Attachments can be listed, downloaded by id,
 * uploaded as named contents under an item and kind, and removed by id.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleResumeNext
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType

interface SummaryAttachmentRepository {
    fun getSummary(): SingleFlatMap<*, *>

    fun getAttachments(): SingleFlatMap<*, *>

    fun downloadAttachment(attachmentId: Long): SingleResumeNext<*>

    fun uploadAttachment(
        itemId: String,
        kind: SummaryAttachmentType,
        fileName: String,
        contents: String
    ): SingleFlatMap<*, *>

    fun removeAttachment(id: Long): SingleFlatMap<*, *>
}
