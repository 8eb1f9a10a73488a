/*
 * Binds a CovidServiceCell into the cell_covid_service layout. It shows the service name and
 * discount text, and passes taps anywhere on the cell to onCellClick with that cell's service.
 */
package ru.syrivel.lk.appointments.make.covid.common.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.common.view.AppointmentsPercentDiscountView

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.CovidService
import unnamed.CovidServiceCell
import unnamed.setOnClick

class CovidServiceCellDelegate(
    val onCellClick: (CovidService) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_covid_service) {
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException for any other item type, so this delegate must only
        // receive CovidServiceCell items in CellViewHolder holders.
        cell as CovidServiceCell
        viewHolder as CellViewHolder
        with(viewHolder.itemView) {
            findViewById<AppCompatTextView>(R.id.textView).text = cell.service.name
            findViewById<AppointmentsPercentDiscountView>(R.id.percentDiscountTextView)
                .setDiscountText(cell.service.discountInfo)
            // The click handler is set again on every bind, so a recycled view reports the service
            // it currently shows.
            setOnClick {
                onCellClick(cell.service)
            }
        }
    }
}
