package unnamed

/** True when the text is neither null nor made of whitespace only. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
