/*
 * Turns the given text into a string wrapped in angle brackets.
 */
package unnamed

internal class BracketedText(private val text:String){
    override fun toString(): String =
        buildString {
            append("<")
            append(text)
            append(">")
        }

}
