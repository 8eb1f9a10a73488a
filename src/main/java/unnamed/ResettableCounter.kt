/*
 * Contract for something that reports a size and can be reset.
 */
package unnamed

interface ResettableCounter {

    fun reset()

    fun size() : Int
}
