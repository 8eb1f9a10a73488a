package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The action of the "file downloaded" snackbar: opens the file in an app that views its type.
 */
class OpenDownloadedFileListener(
    private val fragment: Fragment,
    private val file: FileResult.Success
) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(file.fileUri, file.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app views this type; there is nothing to open.
        }
    }
}
