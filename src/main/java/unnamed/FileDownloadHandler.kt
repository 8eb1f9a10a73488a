/*
 * Turns each change of a download's FileState into UI. Empty shows a progress dialog. FileReady
 * passes its Uri to onUriSelected. Error logs the throwable and shows an error dialog, and any
 * other state shows an error dialog with null. On every non-Empty state it first hides the dialog
 * and detaches itself from the delegate's LiveData, so each registration reacts to one outcome.
 */
package unnamed

import android.net.Uri

import androidx.lifecycle.Observer

import ru.avapeter.selfservice.R
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate

class FileDownloadHandler(
        val delegate: DownloadFileFragmentDelegate<*>,
        val onUriSelected: (Uri) -> Unit) : Observer<FileState> {
    override fun onChanged(state: FileState) {
        val isEmpty = state is FileState.Empty
        // Any state other than the in-progress one ends the download: hide progress and stop observing
        if (!isEmpty) {
            ProgressDialogHelper.hideProgressDialog(delegate.fragment)
            delegate.downloadFileDelegate.state.removeObserver(this)
        }
        when {
            // Empty means the download is still running, so the observer stays attached to receive
            // the state that closes this dialog.
            isEmpty -> {
                ProgressDialogHelper.showProgressDialogByResId(
                        R.string.file_downloading_in_progress,
                        delegate.fragment,
                        false
                )
            }
            state is FileState.FileReady -> onUriSelected(state.fileUri)
            state is FileState.Error -> {
                state.throwable.logThrowable("Error during downloading file")
                delegate.showErrorDialog(state.throwable)
            }
            else -> delegate.showErrorDialog(null)
        }
    }
}
