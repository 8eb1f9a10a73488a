/*
 * A Countable wrapping a failure, whose count returns a layout resource id.
 */
package unnamed

import ru.avapeter.selfservice.R

class ErrorCell(val cause: Throwable) : Countable {

    override fun count(): Int = R.layout.cell_chat_messages_history_loading_error
}
