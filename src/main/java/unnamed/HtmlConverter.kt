package unnamed

import android.text.Spanned

/** HTML text to a styled text, as the medical results' text cells show it (API 24 and up). */
object HtmlConverter {
    fun toHtml(source: String): Spanned = ConsoleLogger.fromHtml(source)
}
