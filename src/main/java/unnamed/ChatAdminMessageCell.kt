/*
 * Binds an admin chat message into its cell. It sets the message text and the formatted creation
 * time, and it shows the FAQ and booking buttons only when the message's action list contains the
 * matching action.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_chat_admin_message.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.chat.conversation.model.message.ChatAction
import unnamed.ViewUtils2.clearClick
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible

class ChatAdminMessageCell(
        private val faqAction: () -> Unit,
        private val bookingAction: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_admin_message) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The adapter must pass only AdminMessageItem cells here, because the cast throws
        // ClassCastException for any other Countable.
        with(cell as AdminMessageItem) {
            holder.itemView.run {
                chatAdminMessageText.text = message.text
                chatMessageTime.text = TimeFormatter.format(message.createdAt)
                chatAdminMessageActionFAQ.apply {
                    // When the action is absent, the click listener is cleared as well as hidden,
                    // because a reused holder would otherwise keep the listener from a message
                    // bound earlier.
                    if (message.actions.contains(ChatAction.CHAT_FAQ).not()) {
                        clearClick()
                        setGone()
                        // This return leaves only the apply block, so the booking button below is
                        // still bound.
                        return@apply
                    }

                    setOnClick(faqAction)
                    setVisible()
                }
                // Follows the same rule as the FAQ button, which means a message with both actions
                // shows both buttons.
                chatAdminMessageActionBooking.apply {
                    if (message.actions.contains(ChatAction.BOOKING).not()) {
                        clearClick()
                        setGone()
                        return@apply
                    }

                    setOnClick(bookingAction)
                    setVisible()
                }
            }
        }
    }
}
