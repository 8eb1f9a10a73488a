package unnamed

import java.util.Locale

/**
 * Tells a file sent in the telemed chat (a document or picture) from a plain link, by its extension.
 */
object FileFormatsAccessProvider {

    private val documentFormats = setOf(
        "pdf", "doc", "docx", "rtf", "txt", "xls", "xlsx", "odt", "jpg", "jpeg", "png", "heic", "bmp", "gif"
    )

    @JvmStatic
    fun isDocumentFormat(extension: String?): Boolean =
        extension != null && extension.lowercase(Locale.ROOT) in documentFormats
}
