/*
 * Holds one shared empty CardViewDelegate, exposed to Java as a static field.
 */
package unnamed

interface Defaults2 {
    companion object {
        @JvmField
        val EMPTY = CardViewDelegate()
    }
}
