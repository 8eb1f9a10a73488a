/*
 * Wraps a string so that toString yields the bare text, not the data-class form.
 */
package unnamed

data class TextValue(val text: String ) {

    override fun toString(): String = text
}
