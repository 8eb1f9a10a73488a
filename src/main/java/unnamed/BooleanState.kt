/*
 * A read/write holder for one boolean flag.
 */
package unnamed

interface BooleanState {
    fun get(): Boolean

    fun set(value: Boolean)
}
