package unnamed

/**
 * What the chat conversation screen shows: a plain list of cells (progress or error), or the
 * history built from the messages with its load state and the messages that changed.
 */
sealed class ChatHistoryState {

    class ItemsUpdate(val items: List<Countable>) : ChatHistoryState()

    class LoadedItems(val items: List<Countable>) : ChatHistoryState()

    class HistoryLoaded(
        val eventList: List<Countable>,
        val state: LoadState2,
        val changes: List<ChatMessage>
    ) : ChatHistoryState()
}
