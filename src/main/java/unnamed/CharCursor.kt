/*
 * Reads source.string one character at a time, advancing position after each read and returning
 * null past the end.
 */
package unnamed

class CharCursor(val source: LabeledCount) {

    var position = 0

    fun nextChar(): Char? {
        if (position >= source.string.length) return null
        return source.string.toCharArray()[position++]
    }

    fun hasNext(): Boolean {
        return position < source.count || position == 0 && source.count == 0
    }
}
