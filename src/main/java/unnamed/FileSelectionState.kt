/*
 * Three states of a file pick: none yet, a chosen file's Uri, or cancelled.
 */
package unnamed

import android.net.Uri

sealed class FileSelectionState {
    object Idle : FileSelectionState()
    class Selected(val fileUri: Uri) : FileSelectionState()
    object Cancelled : FileSelectionState()
}
