/*
 * Disposable view model that only holds a download-attachment use case.
 */
package unnamed

class MedicalAttachmentDownloadViewModel(
    val buildMedicalAttachmentDownloadMetadataUseCase: DownloadAttachmentUseCase
) : DisposableViewModel() {}
