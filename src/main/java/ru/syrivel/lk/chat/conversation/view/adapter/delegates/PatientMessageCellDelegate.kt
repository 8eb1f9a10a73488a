/*
 * Renders a patient's chat message: its text, its send time and a look that depends on its
 * delivery status. A full bind through bindMessage writes all three. A partial bind reads
 * ChangesPayload objects and redraws only the time or the status for each listed change. An empty
 * change list falls back to a full bind. Status binding makes the bubble tappable, calling
 * retryHandler, only on delivery error, and shows the time with a read icon only for delivered
 * states.
 */
package ru.syrivel.lk.chat.conversation.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.chat.conversation.model.message.PatientMessageStatus

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.PatientMessage
import unnamed.PatientMessageCell
import unnamed.TimeFormatter
import unnamed.clearClick
import unnamed.getDrawable
import unnamed.ViewUtils2.setGone as gone
import unnamed.ViewUtils2.setInvisible as invisible
import unnamed.setOnClick
import unnamed.setStartDrawable
import unnamed.ViewUtils2.setVisible as visible

class PatientMessageCellDelegate(
    private val retryHandler: (messageId: Long) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_patient_message) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        bindMessage(
            cell = cell as PatientMessageCell,
            holder = holder as CellViewHolder
        )
    }

    override fun onBindViewHolderWithPayloads(
        cell: Countable,
        holder: CellViewHolder,
        payloads: List<Any>
    ) {
        cell as PatientMessageCell
        holder as CellViewHolder
        // Payloads that are not ChangesPayload are skipped here. The whole list is still forwarded
        // to super afterwards.
        payloads.forEach { payload ->
            if (payload is ChangesPayload) {
                // An empty change list is treated as "something changed" and triggers a complete
                // rebind.
                if (payload.changes.isEmpty()) {
                    bindMessage(cell, holder)
                } else {
                    payload.changes.forEach { action ->
                        val message = cell.message
                        when (action) {
                            // Only the time text is rewritten. Its visibility and icon are left to
                            // bindStatus.
                            MessagePayload.TimeChanged -> {
                                holder.itemView
                                    .findViewById<AppCompatTextView>(R.id.chatMessageTime)
                                    .text = TimeFormatter.format(message.createdAt)
                            }
                            // Also sets the time's visibility and icon. Because neither branch
                            // touches the other's output, the order of TimeChanged and
                            // StatusChanged in the list does not matter.
                            MessagePayload.StatusChanged -> bindStatus(
                                message = message,
                                holder = holder
                            )
                        }
                    }
                }
            }
        }
        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    /**
     * Each of the text, the status and the time is written on every call, so nothing from a
     * previously bound message survives view recycling.
     */
    fun bindMessage(cell: PatientMessageCell, holder: CellViewHolder) {
        with(holder.itemView) {
            val message = cell.message
            val textView = findViewById<AppCompatTextView>(R.id.chatPatientMessageText)
            textView.text = message.text
            bindStatus(
                message = message,
                holder = holder
            )
            val timeView = findViewById<AppCompatTextView>(R.id.chatMessageTime)
            timeView.text = TimeFormatter.format(message.createdAt)
        }
    }

    private fun bindStatus(
        message: PatientMessage,
        holder: CellViewHolder
    ) {
        val status = message.status
        with(holder.itemView) {

            // On DELIVERY_ERROR the bubble becomes a retry button. The click captures this
            // message's messageId at bind time.
            if (status == PatientMessageStatus.DELIVERY_ERROR) {
                findViewById<AppCompatImageView>(R.id.chatPatientMessageError).visible()
                findViewById<LinearLayoutCompat>(R.id.chatPatientMessageContainer).apply {
                    isClickable = true
                    isFocusable = true
                    background = getDrawable(R.drawable.bg_chat_message_selection)
                    setOnClick {
                        retryHandler(message.messageId)
                    }
                }
            } else {
                // Every property set in the error branch is reset here. Otherwise a recycled view
                // that last showed a failed message would keep its highlight background and its
                // retry click.
                findViewById<LinearLayoutCompat>(R.id.chatPatientMessageContainer).apply {
                    isClickable = false
                    isFocusable = false
                    background = null
                    clearClick()
                }
                findViewById<AppCompatImageView>(R.id.chatPatientMessageError).gone()
            }

            val timeView = findViewById<AppCompatTextView>(R.id.chatMessageTime)
            // DELIVERED, DELIVERED_READ and DELIVERED_UNREAD all get the same read icon. Every
            // other status, including DELIVERY_ERROR, hides the time.
            if (
                status == PatientMessageStatus.DELIVERED ||
                status == PatientMessageStatus.DELIVERED_READ ||
                status == PatientMessageStatus.DELIVERED_UNREAD
            ) {
                timeView.visible()
                timeView.setStartDrawable(timeView.getDrawable(R.drawable.ic_chat_message_read))
            } else {
                // Invisible rather than gone, so the time keeps its space in the layout.
                timeView.invisible()
                timeView.setStartDrawable(null)
            }
        }
    }

    /**
     * Sealed with exactly two objects, which makes the when in onBindViewHolderWithPayloads
     * exhaustive without an else branch.
     */
    sealed class MessagePayload {
        object StatusChanged : MessagePayload()
        object TimeChanged : MessagePayload()
    }

    class ChangesPayload(changes: ArrayList<MessagePayload>) {
        /**
         * Holds the given ArrayList as a read-only List without copying it.
         */
        val changes: List<MessagePayload> = changes
    }
}
