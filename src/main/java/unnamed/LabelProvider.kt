/*
 * A single-method interface, so a lambda can supply a label per index.
 */
package unnamed

fun interface LabelProvider {
    fun labelFor(index: Int): String
}
