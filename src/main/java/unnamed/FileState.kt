/*
 * Models a file as empty, failed with a Throwable, or ready at a Uri.
 */
package unnamed

import android.net.Uri

sealed class FileState {
    object Empty : FileState()
    class Error(val throwable: Throwable) : FileState()
    class FileReady(val fileUri: Uri) : FileState()
}
