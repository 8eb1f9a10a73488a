package unnamed

import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * The summary attachments of one EHR, loaded through the summary repository (as DispatchFunction2's cases 8 and 11 do:
 * downloadAttachment with the EHR's id).
 */
class SummaryDocumentsSource(private val repository: SummaryAttachmentRepository) : DocumentsSource {
    @Suppress("UNCHECKED_CAST")
    override fun getDocuments(ehrId: EhrId): Single<AttachmentsState> =
        repository.downloadAttachment(ehrId.value) as Single<AttachmentsState>
}
