/*
 * A store whose close, cancel and store do nothing, whose getResult and load return the instance
 * itself, and whose find always returns AppHelpers.closedText.
 */
package unnamed

internal class ClosedChannel<E>
: LockFreeTask(),
  Store<E>
{
    override fun getResult(): Any = this

    override fun close() {}

    override fun cancel() {}

    override fun load(): Any = this

    override fun find(e: Any?): BracketedText = AppHelpers.closedText

    override fun toString(): String = "Closed@"+AppointmentHelpers.identityHashHex(this)+"[null]"

    override fun store(e: E) {}
}
