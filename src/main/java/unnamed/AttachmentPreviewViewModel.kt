package unnamed

/**
 * Preview of an attachment: state holds the downloaded file, or the download error.
 */
class AttachmentPreviewViewModel(
    val schedulers: AppointmentSourceProvider,
    val downloadFileByDownloadManagerUseCase: ValueHolder2,
    val directDownloadFileUseCase: ItemHolder5
) : BaseViewModel() {

    @JvmField
    val state = StateHolder<FileState>(FileState.Empty)

    val fileStateLiveData = state.liveData
}
