/*
 * Shows the bonus amount in a bonus-info cell of the appointment confirmation list. Tapping the
 * hint button first reports the tap through the constructor callback. It then shows a tooltip
 * below the amount text.
 */
package ru.syrivel.lk.appointments.make.confirm.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.Balloon
import kotlinx.android.synthetic.main.cell_confirm_appointment_bonus_info.*
import ru.avapeter.selfservice.R
import unnamed.AppointmentBonusInfoItem
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.setOnClick

class ConfirmAppointmentBonusInfoCellDelegate(val onBonusHintClick: () -> Unit) : BaseViewHolderAdapter<Countable>(
    R.layout.cell_confirm_appointment_bonus_info
) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // The cast assumes the adapter sends only AppointmentBonusInfoItem cells here; any other
        // Countable throws ClassCastException.
        val bonusInfo = cell as AppointmentBonusInfoItem
        holder as CellViewHolder

        with(holder) {

            bonusInfoAmountTextView.text = bonusInfo.amount

            bonusInfoHintButton.setOnClick {
                onBonusHintClick()
                // A new tooltip is built on every tap, and touching outside it does not close it.
                val tooltipBuilder = Balloon.Builder(holder.itemView.context)
                    .setLayout(R.layout.view_balloon)
                    .setDismissWhenTouchOutside(false)
                    .setBackgroundColor(holder.itemView.resources.getColor(R.color.transparent))
                    .also { it.build() }
                    .build()

                tooltipBuilder.showAlignBottom(
                    bonusInfoAmountTextView
                )
            }
        }
    }

}
