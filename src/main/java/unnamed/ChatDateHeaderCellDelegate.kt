/*
 * Binds a chat date header cell, showing the group's date as a day and full month name, with the
 * localized today string in front when it falls on the current server day.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.getString

class ChatDateHeaderCellDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_messages_group_date) {

  override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
    item as MessagesGroupDateCell
    val viewHolder = holder as CellViewHolder

    val formatter: DateTimeFormatter = TimeFormatter.timeFormatter
    val date: LocalDateTime = item.date
    // The shown day comes from this converted time, but the today check below compares item.date's
    // own date without conversion.
    val time: LocalDateTime = ServerTimeZones.toLocalTime(date)
    // The month name follows the default locale, so a date of 5 March in an English locale shows
    // as "5 March".
    val pattern: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())
    val formatTime: String = pattern.format(time)
    val dateView: AppCompatTextView = viewHolder.itemView.findViewById(R.id.chatMessagesGroupDateView)
    // Today comes from the current time passed through ServerTimeZones.toServerTime, so a message
    // near midnight can show a different day than the one checked.
    val currentServerDate = ServerTimeZones.toServerTime(LocalDateTime.now()).toLocalDate()
    val currentDate = date.toLocalDate()

    // Messages from the current server day get a "today" prefix
    val dateText = if (currentDate == currentServerDate) {
      "${viewHolder.itemView.getString(R.string.today)}, $formatTime"
    } else {
      formatTime
    }

    with(dateView) {
      text = dateText
    }
  }
}
