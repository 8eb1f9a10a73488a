/*
 * Completion callback that disposes its subscription handle whenever it is invoked, whatever the
 * cause.
 */
package unnamed

internal class DisposeOnCancel(
    handle: kotlinx.coroutines.flow.S0pL2XZBZA4.S0pL2XZBZA4_2
) : AbstractCollectionBase() {

    val handle: SubscriptionHandle = handle

    /**
     * The throwable, including null, is not inspected.
     */
    override fun invoke(t: Throwable?) {
        handle.dispose()
    }

    override fun toString(): String = "DisposeOnCancel[$handle]"
}
