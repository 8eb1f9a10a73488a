/*
 * Binds a clinic cell on the confirmation screen. It rebuilds the subway row from the item's list
 * and fills in the clinic name and address. Tapping the details text passes the clinic id and its
 * subways to the constructor callback.
 */
package ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_confirm_appointment_clinic.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.SubwayView
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.ClinicConfirmItem
import unnamed.Countable
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

class ConfirmAppointmentClinicCellDelegate(
    private val onDepartmentSelected: (Long, List<SubwayModel>) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_confirm_appointment_clinic) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val clinicItem = cell as ClinicConfirmItem
        holder as CellViewHolder

        holder.run {
            // Recycled holders keep child views from an earlier bind, so clearing first stops
            // subway views from piling up.
            departmentSubwaysLayout.removeAllViews()
            if (clinicItem.subways.isEmpty().not()) {
                departmentSubwaysLayout.setVisible()
                clinicItem.subways.forEach {
                    // One SubwayView is added per subway, in list order; two subways give two
                    // child views.
                    SubwayView(containerView.context).apply {
                        bind(it)
                        departmentSubwaysLayout.addView(this)
                    }
                }
            } else {
                // With no subways, the container is hidden with setGone instead of staying empty
                // on screen.
                departmentSubwaysLayout.setGone()
            }
            departmentNameTextView.text = clinicItem.clinicName
            departmentAddressTextView.text = clinicItem.clinicAddress
            // An empty address hides the address line instead of leaving a blank row.
            departmentAddressTextView.setVisibleIf(clinicItem.clinicAddress.isNotEmpty())
            departmentDetailsTextView.setOnClick {
                onDepartmentSelected(clinicItem.clinicId, clinicItem.subways)
            }

        }
    }

}
