/*
 * Binds a DoctorSpecialityCell into the cell_doctor_speciality layout. The doctor's discountCode
 * goes into the text view, and discountInfo goes to an AppointmentsPercentDiscountView through
 * setDiscountText. A tap passes onSpecialityClicked and the holder to handleItemClick.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.common.view.AppointmentsPercentDiscountView
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DoctorSpecialityCell
import unnamed.handleItemClick
import unnamed.setOnClick

internal class DoctorSpecialityCellDelegate(
    private val onSpecialityClicked: (doctorId: Int) -> Unit,
) : BaseViewHolderAdapter<DoctorSpecialityCell>(R.layout.cell_doctor_speciality) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        // Unlike the doctor card, the whole itemView is the click target here, so a tap anywhere
        // on the cell counts.
        viewHolder.itemView.setOnClick {
            viewHolder.handleItemClick(onSpecialityClicked)
        }
    }

    override fun onBindCell(cell: DoctorSpecialityCell, viewHolder: CellViewHolder): Unit = cell.run {
        viewHolder.itemView.run {
            findViewById<AppCompatTextView>(R.id.textView).text = doctor.discountCode
            findViewById<AppointmentsPercentDiscountView>(R.id.percentDiscountTextView)
                .setDiscountText(doctor.discountInfo)
        }
    }
}
