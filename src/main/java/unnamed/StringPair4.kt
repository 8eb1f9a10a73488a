/*
 * Holds two read-only strings, named first and second.
 */
package unnamed

class StringPair(
    val first: String,
    val second: String
)
