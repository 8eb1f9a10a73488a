/*
 * Adapter for cells inflated from cell_appointment_type_label; binding only sets the
 * appointmentTypeLabelView text to null, leaving the label blank.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R

class AppointmentTypeLabelCell :
    BaseViewHolderAdapter<AppointmentTypeLabelItem>(
        R.layout.cell_appointment_type_label
    ) {

    override fun onBindCell(cell: AppointmentTypeLabelItem, holder: CellViewHolder) = holder.run {
        itemView.findViewById<AppCompatTextView>(R.id.appointmentTypeLabelView).text = null
    }

}
