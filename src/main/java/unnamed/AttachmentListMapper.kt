package unnamed

import renrerel.kotlin.datetime.model.DateModel

class AttachmentListMapper(
    errorBodyConverter: ErrorBodyConverter
) : ReadWriteState(errorBodyConverter) {
    override fun mapResponse(response: ApiResponse): Any {
        return AttachmentsState.Loaded(
            attachments = (response as SummaryResponse).data?.mapNotNull {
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
