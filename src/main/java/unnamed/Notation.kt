/*
 * Describes one slot by a single character or a character set, optionally skippable.
 */
package unnamed

data class Notation(
    val character: Char = '\u0000',
    val characterSet: Set<Char>? = null,
    val isOptional: Boolean = false,
)
