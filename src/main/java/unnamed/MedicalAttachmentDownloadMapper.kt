/*
 * Builds the download metadata for a medical attachment: an absolute URI made from a relative path
 * holding the record and attachment ids, the attachment's MIME type, and a file name.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

class MedicalAttachmentDownloadMapper(
    val urlBuilder: ApiUrlBuilder
) : AttachmentDownloadMapper {

    override fun getDownloadMetadata(medicalRecordId: String, attachment: MedicalAttachment): FileDownloadMetadata {
        // %2$d needs attachment.id to be an integer; record "abc" with id 7 gives
        // ".../medical-records/abc/attachments/7".
        val relativeUrl = "medical-record-attachment/medical-records/%1\$s/attachments/%2\$d"
            .format(medicalRecordId, attachment.id)
        val url = Uri.parse(urlBuilder.buildUrl(relativeUrl))
        val mimeTypeExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(attachment.mimeType)
        // "scan" with application/pdf becomes "scan.pdf", and unknown types keep the bare name.
        val name = if (mimeTypeExtension != null) {
            "${attachment.name}.$mimeTypeExtension"
        } else {
            attachment.name
        }
        return FileDownloadMetadata(url, attachment.mimeType, name)
    }
}
