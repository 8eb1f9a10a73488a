package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the url in a browser (ACTION_VIEW), as Fragment.openUrl does; OpenFileAction calls it on a view's context.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
