package unnamed

/**
 * The telemed chat as its list shows it: one cell per message (items), and the patient's messages
 * that are not delivered yet, still loading or failed (floatingMessages).
 */
class ChatStateContainer(val items: List<Countable>, val floatingMessages: List<ChatMessageData>)
