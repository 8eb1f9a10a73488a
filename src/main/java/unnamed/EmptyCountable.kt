/*
 * A Countable that reports zero items on every call.
 */
package unnamed

class EmptyCountable : Countable {
    override fun count(): Int = 0
}
