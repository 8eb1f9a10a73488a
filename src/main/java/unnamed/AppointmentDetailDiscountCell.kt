/*
 * Binds a discount row in an appointment detail list by writing the item's discountText into the
 * layout's text view.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class AppointmentDetailDiscountCell : BaseViewHolderAdapter<Countable>(R.layout.cell_appointment_detail_discount) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if the adapter hands this binder another Countable
        // or holder type.
        cell as DiscountCellItem
        holder as CellViewHolder
        holder.itemView.findViewById<AppCompatTextView>(R.id.appointmentDetailsDiscountTextView).text = cell.discountText
    }
}
