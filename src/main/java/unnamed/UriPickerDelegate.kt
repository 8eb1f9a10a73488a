/*
 * Wraps the TakePicture activity-result contract. Launching with a Uri asks a camera app to save a
 * photo there, and onResult receives true when one was saved. createResultLauncher wraps the base
 * delegate's launcher in a LauncherHolder, so callers get only launch(uri).
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import android.net.Uri

import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

class UriPickerDelegate(
    owner: ActivityResultCaller,
    onResult: ActivityResultCallback<Boolean>
) : ActivityResultDelegate<UriPickerDelegate.LauncherHolder, Uri, Boolean>(
    owner,
    ActivityResultContracts.TakePicture(),
    onResult
) {
    override fun createResultLauncher(): LauncherHolder {
        return LauncherHolder(launcher)
    }

    /**
     * Hides the raw launcher behind a launch call that forwards the Uri unchanged.
     */
    class LauncherHolder(val internalLauncher : ActivityResultLauncher<Uri>) {
        fun launch(uri: Uri) = internalLauncher.launch(uri)
    }
}
