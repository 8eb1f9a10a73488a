/*
 * Binds a survey prompt cell in the chat list by setting two click listeners on the item view. The
 * action button wraps the cell's trigger in a SurveyTrigger and passes it to triggerHandler. The
 * close button calls closeHandler. No state is kept between binds, so each bind on a recycled view
 * sets both listeners again.
 */
package ru.syrivel.lk.chat.conversation.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ChatSurveyCell
import unnamed.Countable
import unnamed.setOnClick

class ChatConversationSurveyCellDelegate(
    private val closeHandler: () -> Unit,
    private val triggerHandler: (trigger: SurveyTrigger) -> Unit
) : BaseViewHolderAdapter<ChatSurveyCell>(R.layout.cell_chat_conversation_survey) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException if this delegate is handed any cell other than a
        // ChatSurveyCell.
        cell as ChatSurveyCell
        holder as CellViewHolder
        with(holder.itemView) {
            findViewById<AppCompatTextView>(R.id.chatConversationSurveyBlockActionButton)
                .setOnClick {
                    triggerHandler(SurveyTrigger(cell.trigger))
                }
            findViewById<AppCompatImageView>(R.id.chatConversationSurveyBlockCloseButton)
                .setOnClick {
                    closeHandler()
                }
        }
    }
}
