/*
 * Either no file can be downloaded, or one file is ready.
 */
package unnamed

import ru.syrivel.lk.domain.download.model.FileDownloadMetadata

internal sealed class DownloadState {

	object Unavailable: DownloadState()

	class FileReady(val file: FileDownloadMetadata): DownloadState()
}
