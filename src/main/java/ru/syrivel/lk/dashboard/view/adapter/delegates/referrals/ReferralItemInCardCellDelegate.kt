/*
 * Binds one ReferralCellItem into a card row's referralRecord view, marking it done when isLast is
 * true and passing the row's referral to onReferralClick on click.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.referrals

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_referral_item_in_card.view.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

import unnamed.CellViewHolder
import unnamed.CellItem
import unnamed.ReferralCellItem
import unnamed.BaseViewHolderAdapter
import unnamed.Countable

class ReferralItemInCardCellDelegate(private val onReferralClick: (ReferralModel) -> Unit) :
        BaseViewHolderAdapter<Countable>(R.layout.cell_referral_item_in_card) {

    /**
     * The casts throw ClassCastException unless given a ReferralCellItem and a CellViewHolder.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        val cellItem = cell as ReferralCellItem
        val view = (holder as CellViewHolder).itemView
        with(view) {
            // The row shows the item's date as its description, and this delegate always hides the
            // short-waiting label and the change-doctor option.
            referralRecord.bind(
                    isDone = cellItem.isLast,
                    title = cellItem.referral.title,
                    description = cellItem.date,
                    showShortWaitingTimeLabel = false,
                    showChangeDoctor = false,
                    bonusPoints = cellItem.referral.bonus,
                    onClick = { onReferralClick(cellItem.referral) }
            )
            // The record's own divider is hidden on every bind.
            referralRecord.setDividerVisibility(false)
        }
    }
}
