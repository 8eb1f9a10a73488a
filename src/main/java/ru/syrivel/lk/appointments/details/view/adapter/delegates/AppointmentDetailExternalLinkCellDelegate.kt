/*
 * Binds a cell that shows an external link as text. On tap, it passes that same link string, which
 * may be null, to the callback given at construction.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_appointment_detail_external_link.view.*
import ru.avapeter.selfservice.R
import unnamed.AppointmentDetailExternalLinkCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ValueFunction
import unnamed.setOnClick

class AppointmentDetailExternalLinkCellDelegate(
    private val onLinkClick: ValueFunction<String?, Unit>
) : BaseViewHolderAdapter<CellItem>(R.layout.cell_appointment_detail_external_link) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder): Unit = with(holder as CellViewHolder) {
        val cell = item as AppointmentDetailExternalLinkCell

        itemView.appointmentDetailsExternalLink.apply {
            text = cell.externalLink
            // The click reads the link from the cell captured at bind time, so the callback
            // receives exactly the text shown.
            setOnClick {
                onLinkClick(cell.externalLink)
            }
        }
    }
}
