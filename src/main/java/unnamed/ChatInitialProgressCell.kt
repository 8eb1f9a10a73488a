package unnamed

import ru.avapeter.selfservice.R

/**
 * Holds no data and only selects the initial progress layout.
 */
class ChatInitialProgressCell : Countable {
    override val layoutId: Int = R.layout.cell_chat_messages_initial_progress
}
