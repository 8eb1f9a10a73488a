/*
 * Chat state: idle, or failed with a reason that may be null.
 */
package unnamed

sealed class ChatState {

    object Idle : ChatState()
    class Failed(val reason: String?) : ChatState()
}
