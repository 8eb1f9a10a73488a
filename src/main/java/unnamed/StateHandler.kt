/*
 * Contract for objects that can be reset, closed and report an integer count.
 */
package unnamed

interface StateHandler {

    fun reset()

    fun close()

    fun count(): Int
}
