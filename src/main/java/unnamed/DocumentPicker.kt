package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ru.syrivel.lk.common.activity.results.ActivityResultDelegate

/**
 * Lets the user pick a document; the callback gets its uri, or null when nothing was picked.
 */
class DocumentPicker(
    owner: ActivityResultCaller,
    onResult: ActivityResultCallback<Uri?>
) : ActivityResultDelegate<DocumentPicker.Picker, Array<String>, Uri?>(
    owner,
    ActivityResultContracts.OpenDocument(),
    onResult
) {
    override fun createResultLauncher(): Picker = Picker(launcher)

    class Picker(val launcher: ActivityResultLauncher<Array<String>>) {
        /** Without types, any document can be picked. */
        fun launch(mimeTypes: Array<String> = arrayOf("*/*")) = launcher.launch(mimeTypes)
    }

    companion object {
        /** The gallery cell: pictures and videos only. */
        val MEDIA_MIME_TYPES = arrayOf("image/*", "video/*")
    }
}
