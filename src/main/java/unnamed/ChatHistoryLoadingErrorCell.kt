/*
 * Binds the list row shown when chat history fails to load. Clicking anywhere in the row's
 * container runs the retry action passed in at construction. The icon and text change depending on
 * whether the error's cause is a NoConnectionException.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.exceptions.NoConnectionException
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.getDrawable
import unnamed.ViewUtils2.getString
import unnamed.ViewUtils2.setOnClick

internal class ChatHistoryLoadingErrorCell(
	private val retryAction: () -> Unit
): BaseViewHolderAdapter<Countable>(R.layout.cell_chat_messages_history_loading_error) {

	override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
		// These casts throw ClassCastException if the adapter sends any item other than an
		// ErrorCell, or any holder other than a CellViewHolder.
		item as ErrorCell
		holder as CellViewHolder

		val itemView = holder.itemView

		// The click listener is set again on every bind, so a recycled view always calls this
		// cell's retryAction.
		itemView.findViewById<ConstraintLayout>(R.id.chatMessagesHistoryLoadingErrorContainer)
			.setOnClick(retryAction)

		// A NoConnectionException, or a subclass of it, gets the no-connection icon and title. Any
		// other cause gets the generic ones. Both branches set the image and the text, so nothing
		// from a recycled row is left over.
		if (item.cause is NoConnectionException) {
			itemView.findViewById<AppCompatImageView>(R.id.chatMessagesHistoryLoadingErrorImage)
				.setImageDrawable(itemView.getDrawable(R.drawable.ic_zero_data_connection))
			itemView.findViewById<AppCompatTextView>(R.id.chatMessagesHistoryLoadingErrorText)
				.setText(itemView.getString(R.string.zero_data_no_connection_title))
		} else {
			itemView.findViewById<AppCompatImageView>(R.id.chatMessagesHistoryLoadingErrorImage)
				.setImageDrawable(itemView.getDrawable(R.drawable.ic_zero_data_unspecified))
			itemView.findViewById<AppCompatTextView>(R.id.chatMessagesHistoryLoadingErrorText)
				.setText(itemView.getString(R.string.zero_data_unspecified_error_title))
		}
	}

}
