/*
 * Contract for reading and writing a single boolean value.
 */
package unnamed

interface BooleanHolder {
    fun get(): Boolean

    fun set(value: Boolean)
}
