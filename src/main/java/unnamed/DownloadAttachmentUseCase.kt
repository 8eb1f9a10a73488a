/*
 * Passes a medical record id and its attachment straight to the mapper and returns the download
 * metadata it builds, with no checks or caching here.
 */
package unnamed

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

class DownloadAttachmentUseCase(private val delegate: AttachmentDownloadMapper) {

    fun downloadAttachment(medicalRecordId: String, attachment: MedicalAttachment): FileDownloadMetadata {
        return delegate.getDownloadMetadata(medicalRecordId, attachment)
    }
}
