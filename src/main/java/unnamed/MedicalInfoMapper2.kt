/*
 * Turns a medical info response into a MedicalInfoDraft. Properties and views go through the
 * injected mappers, and both dates are wrapped in DateModel. Attachments get defaults of 0 and
 * empty strings for missing fields. A record that lacks a title or a creation date ends in an
 * IllegalStateException instead of a draft.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment

class MedicalInfoMapper2(
    proxyFactory: ServiceProxyFactory,
    val testMapper: MedicalInfoMapper3,
    val resultMapper: MedicalInfoViewMapper,
    val attachmentMapper: EmptyAppointmentStub
) : AbstractResponseHandler<MedicalInfoResponse, Any>(proxyFactory) {

    override fun mapResponse(response: MedicalInfoResponse): Any {
        val info = (response as MedicalInfoResponse).data

        // Properties that the test mapper maps to null are dropped, and a missing list becomes
        // empty.
        val properties = info.properties?.mapNotNull(testMapper::map) ?: emptyList()
        // Each view is mapped together with the full survey list of the same record.
        val views = info.views?.map { resultMapper.map(it, info.surveys) } ?: emptyList()

        val id = info.oid
        val title = info.title
        val creationDate = info.creationDate?.let(::DateModel)
        val completionDate = info.completionDate?.let(::DateModel)
        val status = info.status
        val isConfidential = info.confidential
        // The attachment's id (the last segment of its download and preview URLs), its type and its name.
        val attachments = info.attachments?.map { MedicalAttachment(it.id ?: 0L, it.mimeType.orEmpty(), it.fileName.orEmpty()) } ?: emptyList()

        // A record without a title or a creation date is rejected
        val draft = if (title.isNullOrEmpty() || creationDate == null) {
            null
        } else {
            MedicalInfoDraft(id, title, creationDate, completionDate, status, isConfidential, views, properties, attachments)
        }
        // The draft is returned typed as Any, so a rejected record shows up as an exception and
        // never as null.
        return draft ?: throw IllegalStateException("Server returned invalid data")
    }
}
