package unnamed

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
    fun events(): SingleLiveEvent
}
