/*
 * Binds a clinic cell in the appointment details list: the clinic name, an address line that is
 * hidden when empty, and a row of subway badges rebuilt on every bind. The delegate receives a
 * callback at construction and, when the details text is tapped, hands it the clinic id together
 * with the cell's subway list.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import kotlinx.android.synthetic.main.cell_appointment_detail_clinic.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.AppointmentDetailClinicCell
import unnamed.BaseViewHolderAdapter
import unnamed.BinaryTransform
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleOrGone

class AppointmentDetailClinicCellDelegate(
    private val onSubwayClick: BinaryTransform<Long, List<SubwayModel>, Unit>
) : BaseViewHolderAdapter<CellItem>(R.layout.cell_appointment_detail_clinic) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder): Unit = with(holder as CellViewHolder) {
        val cell = item as AppointmentDetailClinicCell

        // The holder may be recycled from another clinic, so earlier subway views are removed
        // first. Without this, each bind would append badges to the old ones.
        departmentSubwaysLayout.removeAllViews()

        // With no subways the container is hidden entirely rather than left as an empty row.
        if (cell.subways.isNotEmpty()) {
            departmentSubwaysLayout.setVisible()
            cell.subways.forEach {
                val subwayView = SubwayView(containerView.context)
                subwayView.bind(it)
                departmentSubwaysLayout.addView(subwayView)
            }
        } else {
            departmentSubwaysLayout.setGone()
        }

        departmentNameTextView.text = cell.clinicName
        departmentAddressTextView.apply {
            text = cell.clinicAddress
            setVisibleOrGone(cell.clinicAddress.isNotEmpty())
        }

        // The click handler captures this cell's id and subway list at bind time and passes both
        // to the constructor callback.
        departmentDetailsTextView.setOnClick {
            onSubwayClick.apply(cell.clinicId, cell.subways)
        }
    }
}
