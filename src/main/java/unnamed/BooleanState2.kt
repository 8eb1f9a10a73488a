/*
 * Declares a boolean flag that can be read and reset.
 */
package unnamed

interface BooleanState2 {

    fun get(): Boolean

    fun reset()
}
