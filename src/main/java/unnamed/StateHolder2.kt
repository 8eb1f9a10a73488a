/*
 * Holds a ChatMessageListener given at construction, exposed read-only as listener.
 */
package unnamed

class StateHolder2(
    val listener: ChatMessageListener
)
