/*
 * Maps a SummaryResponse to AttachmentsState.Loaded by turning each entry of its data list into an
 * AttachmentItem. An entry with any null field is dropped, and a null data list gives a Loaded
 * state with an empty list.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

class AttachmentListMapper(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler<SummaryResponse, Any>(errorBodyConverter) {
    override fun mapResponse(response: SummaryResponse): Any {
        return AttachmentsState.Loaded(
            attachments = response.data?.mapNotNull {
                AttachmentItem(
                    id = it.id ?: return@mapNotNull null,
                    name = it.name ?: return@mapNotNull null,
                    expirationDate = DateModel(it.expirationDate ?: return@mapNotNull null),
                    createdAt = DateModel(it.createdAt ?: return@mapNotNull null),
                    completedAt = DateModel(it.completedAt ?: return@mapNotNull null),
                    attachmentType = it.attachmentType ?: return@mapNotNull null
                )
            }.orEmpty()
        )
    }
}
