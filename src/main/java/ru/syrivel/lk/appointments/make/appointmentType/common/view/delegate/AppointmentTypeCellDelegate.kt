/*
 * Renders one appointment type as a list cell. The holder is set up once with a selection
 * background and a click handler. Each bind copies the type's label, optional description and
 * discount info into the cell's views.
 */
package ru.syrivel.lk.appointments.make.appointmentType.common.view.delegate

import kotlinx.android.synthetic.main.cell_appointment_type.*
import ru.avapeter.selfservice.R
import unnamed.AppointmentTypeCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.getDrawable
import unnamed.handleItemClick
import unnamed.hasText
import unnamed.setOnClick
import unnamed.setVisibleIf

class AppointmentTypeCellDelegate(
    private val onItemClick: (Int) -> Unit
) : BaseViewHolderAdapter<AppointmentTypeCell>(
    layoutRes = R.layout.cell_appointment_type
) {
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.run {
            background = getDrawable(R.drawable.bg_list_cell_selection)
            setOnClick {
                // The click lambda is created once per holder, so the Int passed to onItemClick
                // comes from handleItemClick on the holder at click time.
                viewHolder.handleItemClick(onItemClick)
            }
        }
    }

    override fun onBindCell(cell: AppointmentTypeCell, viewHolder: CellViewHolder) {
        val (appointmentType) = cell
        viewHolder.run {
            appointmentTypeContainer.apply {
                contentDescription = appointmentType.label
            }
            appointmentTypeLabel.apply {
                text = appointmentType.label
            }
            appointmentTypeDescription.apply {
                // A null description is bound as empty text. The following step then sets
                // visibility from hasText, so a blank description does not show stale text.
                text = appointmentType.description.orEmpty()
            }
            appointmentTypeDescription.apply {
                setVisibleIf(appointmentType.description.hasText())
            }
            percentDiscountTextView.apply {
                setDiscountText(appointmentType.discountInfo)
            }
        }
    }
}
