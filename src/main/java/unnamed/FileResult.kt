/*
 * Outcome of a file operation: the file's uri, name and MIME type, or the thrown error.
 */
package unnamed

import android.net.Uri

sealed class FileResult {
    data class Success(
        val fileUri: Uri,
        val fileName: String,
        val mimeType: String
    ) : FileResult()

    data class Error(
        val throwable: Throwable
    ) : FileResult()
}
