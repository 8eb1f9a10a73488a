/*
 * Pairs an integer code with a string value and has no behaviour.
 */
package unnamed

class CodeLabelPair(
    val code: Int,
    val value: String
)
