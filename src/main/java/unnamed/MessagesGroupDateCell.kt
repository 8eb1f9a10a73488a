/*
 * Chat list header cell for one calendar day. Its id uses only the date, so times on the same day
 * share one id.
 */
package unnamed

import java.time.LocalDateTime
import ru.avapeter.selfservice.R

data class MessagesGroupDateCell(val date: LocalDateTime) : AdapterItem {

    override fun count(): Int = R.layout.cell_chat_messages_group_date

    val id: String = "date-group-${date.toLocalDate()}"

    override fun provideValue(): Any = id
}
