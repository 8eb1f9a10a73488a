package unnamed

import android.content.ClipboardManager
import android.content.Context

/**
 * The system clipboard service of this context.
 */
fun Context.getClipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
