/*
 * Reports a download outcome tied to its download id. It is either a failure with a cause, or a
 * success with the file's Uri, name and type.
 */
package unnamed

import android.net.Uri

sealed class DownloadState(val downloadId: Long) {

    class Failed(
        downloadId: Long,
        cause: IllegalStateException
    ) : DownloadState(downloadId) {

        val cause: Throwable = cause

        /**
         * Single shared exception instances for the two known failure cases, used by whoever
         * builds a Failed.
         */
        companion object {
            val downloadFailure = IllegalStateException("Failed to download file")
            val cursorEmptyFailure = IllegalStateException("Failed to retrieve download file, Download Manager's cursor is empty")
        }
    }

    class Successful(
        downloadId: Long,
        val uri: Uri,
        val fileName: String,
        val fileType: String
    ) : DownloadState(downloadId)
}
