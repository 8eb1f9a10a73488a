/*
 * Binds a phone number row: it shows the cell's number and, when clickable is true, makes the
 * whole row report the tap to the caller and open the dialer with that number.
 */
package ru.syrivel.lk.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PhoneNumberCell
import unnamed.dialPhone
import unnamed.setOnClick

class PhoneNumberDelegate(
    val clickable: Boolean = true,
    private val onClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_phone_number) {

    /**
     * When clickable is false this bind attaches no listener and only sets the text.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as PhoneNumberCell) to (holder as CellViewHolder)
        (holder.findCachedViewById(R.id.phoneTextView) as AppCompatTextView).text = cell.phoneNumber
        // Tapping the whole cell notifies the caller and then opens the dialer
        if (clickable)
            holder.itemView.setOnClick {
                onClick.invoke()
                holder.itemView.context.dialPhone(cell.phoneNumber)
            }
    }
}
