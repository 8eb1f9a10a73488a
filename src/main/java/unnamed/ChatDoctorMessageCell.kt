/*
 * Binds a doctor chat message into its cell layout, showing the message text and its creation time
 * formatted by TimeFormatter.
 */
package unnamed

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class ChatDoctorMessageCell : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_doctor_mesage) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw if the adapter passes any other cell or holder type.
        cell as DoctorMessageCell
        holder as CellViewHolder
        val view: View = holder.itemView
        val message = cell.message
        view.findViewById<AppCompatTextView>(R.id.chatDoctorMessageText).text = message.text
        view.findViewById<AppCompatTextView>(R.id.chatMessageTime).text =
            TimeFormatter.format(message.createdAt)
    }
}
