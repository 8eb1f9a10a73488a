package unnamed

/**
 * Initials of a name for an avatar: the first letters of its first two words, upper-cased
 * ("Anna Smirnova" -> "AS").
 */
fun CharSequence.getLetters(): String =
    split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
