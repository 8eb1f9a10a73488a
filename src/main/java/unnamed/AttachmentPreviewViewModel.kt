package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import timber.log.Timber

/**
 * A screen's file downloads (its DownloadDelegate): once the storage permission is given, the chosen file goes to the
 * download manager (public Downloads); a file the screen opens itself is loaded into the app's files, and state tells
 * the screen Empty while it loads, then FileReady with its local uri or the error. events() tells each start (Empty)
 * and each file loaded or saved (its metadata).
 */
class AttachmentPreviewViewModel(
    val schedulers: AppointmentSourceProvider,
    val downloadFileByDownloadManagerUseCase: DownloadFileByDownloadManagerUseCase,
    val directDownloadFileUseCase: DirectDownloadFileUseCase
) : BaseViewModel(), DownloadDelegate {

    // A new LiveData after each finished download, so the next download's observer does not get the previous file.
    override var state = MutableLiveData<FileState>()
        private set

    private val events = SingleLiveEvent<Any>()

    private var metadata: FileDownloadMetadata? = null

    // The downloads under way; onCancel stops them.
    private val running = CompositeDisposable().apply { untilCleared() }

    override fun setMetadata(file: FileDownloadMetadata) {
        metadata = file
    }

    override fun onStorageGranted() {
        val file = metadata ?: return
        onStart()
        downloadFileByDownloadManagerUseCase.value.download(file)
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe({ result ->
                if (result is FileResult.Error) Timber.e(result.throwable, "Error during downloading file") else onFileSaved(file)
            }, { error ->
                Timber.e(error, "Error during downloading file")
            })
            .let(running::add)
    }

    override fun download(file: FileDownloadMetadata) {
        state.setValue(FileState.Empty)
        directDownloadFileUseCase.value.download(file)
            .doOnSuccess { onFileReady(file) }
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe({ result ->
                IndexedCallback(4, this).accept(result)
                state = MutableLiveData()
            }, { error ->
                Timber.e(error, "Error during downloading file")
                state.setValue(FileState.Error(error))
                state = MutableLiveData()
            })
            .let(running::add)
    }

    override fun release() = onCleared()

    override fun onStart() {
        events.postValue(FileState.Empty)
    }

    override fun onFileReady(event: FileDownloadMetadata) {
        events.postValue(event)
    }

    override fun onFileSaved(event: FileDownloadMetadata) {
        events.postValue(event)
    }

    override fun onCancel() {
        running.clear()
    }

    override fun events(): SingleLiveEvent<Any> = events
}
