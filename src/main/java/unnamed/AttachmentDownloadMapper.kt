package unnamed

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

/**
 * Builds the download metadata (url, MIME type, file name) of a medical record's attachment.
 */
interface AttachmentDownloadMapper {

    fun getDownloadMetadata(medicalRecordId: String, attachment: MedicalAttachment): FileDownloadMetadata
}
