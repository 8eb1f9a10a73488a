/*
 * Binds a MoveDeleteButtonCell to the cell_appointment_detail_move_delete_button layout so that
 * taps on its action button run the action passed at construction.
 */
package ru.syrivel.lk.appointments.common.delegates

import com.google.android.flexbox.FlexboxLayout

import ru.avapeter.selfservice.R

import unnamed.CellViewHolder
import unnamed.BaseViewHolderAdapter
import unnamed.MoveDeleteButtonCell
import unnamed.setOnClick

class AppointmentDetailMoveDeleteButtonCellDelegate(
    private val action: () -> Unit,
) : BaseViewHolderAdapter<MoveDeleteButtonCell>(R.layout.cell_appointment_detail_move_delete_button) {

    override fun onBindCell(cell: MoveDeleteButtonCell, holder: CellViewHolder) {
        val child = holder.itemView.findViewById<FlexboxLayout>(R.id.appointmentDetailActionButton)

        with(child) {
            // The cell's data is not read, so every bound cell runs the same action.
            setOnClick {
                action()
            }
        }
    }
}
