package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

/**
 * These are download lifecycle callbacks, and events() exposes single-delivery events to
 * observers.
 */
interface DownloadDelegate {
    fun onStart()
    fun onFileReady(event: FileDownloadMetadata)
    fun onFileSaved(event: FileDownloadMetadata)
    fun onCancel()
    // The event type is not named anywhere: kept as Any.
    fun events(): SingleLiveEvent<Any>

    // Used by DownloadFileFragmentDelegate: the file to load, its state, and the permission result.
    val state: LiveData<FileState>
    fun setMetadata(file: FileDownloadMetadata)
    fun onStorageGranted()
    fun download(file: FileDownloadMetadata)
    fun release()
}
