package unnamed

/**
 * Text checks the list mappers call from Java.
 */
object TextChecks {

    /** The text itself, or null when it is empty or only whitespace. */
    @JvmStatic
    fun nullIfBlank(text: String?): String? = text?.takeIf { it.isNotBlank() }
}
