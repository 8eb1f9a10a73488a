/*
 * Tags a list of chat IDs with one of four fixed kinds. Every subclass simply returns the list it
 * was built with, so callers can tell the kinds apart only by type. Because the class is sealed, a
 * when over it can cover every kind exhaustively.
 */
package unnamed

internal sealed class ChatIdsState : AbstractPlaceholder() {

    /**
     * Returns the stored list reference as given, with no copy or filtering.
     */
    abstract fun getChatIds(): List<Long>

    internal class SelectedChatIds(
        private val chatIds: List<Long>
    ) : ChatIdsState() {
        override fun getChatIds() = chatIds
    }

    internal class RecentChatIds(
        private val chatIds: List<Long>
    ) : ChatIdsState() {
        override fun getChatIds(): List<Long> {
            return chatIds
        }
    }

    internal class ArchivedChatIds(
        private val chatIds: List<Long>
    ) : ChatIdsState() {
        override fun getChatIds(): List<Long> {
            return chatIds
        }
    }

    internal class DefaultChatIds(
        private val chatIds: List<Long>
    ) : ChatIdsState() {
        override fun getChatIds(): List<Long> {
            return chatIds
        }
    }
}
