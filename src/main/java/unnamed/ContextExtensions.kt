package unnamed

import android.content.Context

/** Context helpers for Java callers that name them as ContextExtensions.x(..). */
object ContextExtensions {
    /** Opens [url] in a browser; [title] and [defaults] are the caller's default-argument form and change nothing. */
    @JvmStatic
    fun openUrl(context: Context?, url: String, title: String?, defaults: Int) {
        context?.openUrl(url)
    }

    /** Opens the dialer with [phone]. */
    @JvmStatic
    fun dialPhone(context: Context, phone: String) = context.dialPhone(phone)
}
