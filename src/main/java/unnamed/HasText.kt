package unnamed

/**
 * True when the text is neither null nor blank, so views are shown only for something readable.
 */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
