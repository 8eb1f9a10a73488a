/*
 * Binds the card that shows whether a referral is done or active, with a toggle switch and an info
 * icon. A full bind and a bind triggered by a ChangeStatusPayload both go through bindStatusCard,
 * so a status change can refresh the card without a full rebind. Clicks on the switch report its
 * checked state to onCheckedChange, and clicks on the info icon call onInfoClick.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ResultSupplier
import unnamed.ValueFunction
import unnamed.ChangeStatusCardCell
import unnamed.setOnClick

internal class ReferralDetailChangeStatusCardCellDelegate(
    private val onInfoClick: ResultSupplier<Unit>,
    private val onCheckedChange: ValueFunction<in Boolean, Unit>
) : BaseViewHolderAdapter<Countable>(R.layout.cell_referral_detail_change_status_card) {
    /**
     * Each ChangeStatusPayload in the list causes one rebind of the card, and other payload types
     * are skipped here before the call to super.
     */
    override fun onBindViewHolderWithPayloads(cell: Countable, holder: CellViewHolder, payloads: List<Any>) {
        cell as ChangeStatusCardCell
        payloads.forEach { payload ->
            when (payload) {
                is ChangeStatusPayload -> holder.bindStatusCard(cell)
            }
        }
        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    override fun onBindCell(cell: Countable, holder: CellViewHolder) {
        holder.bindStatusCard(cell as ChangeStatusCardCell)
    }

    private fun CellViewHolder.bindStatusCard(cell: ChangeStatusCardCell) {

        itemView.findViewById<AppCompatTextView>(R.id.referralChangeStatusTitle).text =
            itemView.context.getString(
                when {
                    cell.isDone -> R.string.referrals_details_status_done
                    else -> R.string.referrals_details_status_active
                }
            )
        // The switch stays usable while the referral is not done, and once it is done only
        // manualComplete set to true keeps it enabled; for example, isDone true with
        // manualComplete null gives a disabled switch.
        itemView.findViewById<SwitchCompat>(R.id.referralChangeStatusSwitchBox).isEnabled =
            cell.manualComplete == true || !cell.isDone
        itemView.findViewById<SwitchCompat>(R.id.referralChangeStatusSwitchBox).isChecked = cell.isDone
        itemView.findViewById<SwitchCompat>(R.id.referralChangeStatusSwitchBox).setOnClick {
            // Reads the switch's checked state when the click happens rather than using
            // cell.isDone, which may be out of date.
            val value = itemView.findViewById<SwitchCompat>(R.id.referralChangeStatusSwitchBox).isChecked
            onCheckedChange.invoke(value)
        }
        itemView.findViewById<AppCompatImageView>(R.id.referralChangeStatusInfo).setOnClick {
            onInfoClick.currentValue()
        }
    }

    /**
     * Marker payload that asks for the status card to be refreshed in place.
     */
    object ChangeStatusPayload

}
