/*
 * Binds the referral description card by making the whole row clickable and passing the cell's
 * description and its optional button to onActionClick.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription
import unnamed.BaseViewHolderAdapter
import unnamed.BinaryTransform
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ReferralDescriptionItem
import unnamed.setOnClick

internal class ReferralDescriptionCardCellDelegate(
    val onActionClick: BinaryTransform<in ReferralDescription, in ReferralButtonModel?, Unit>
) : BaseViewHolderAdapter<Countable>(R.layout.cell_referral_detail_description_card) {
    override fun onBindCell(cell: Countable, holder: CellViewHolder) {
        // Any cell that is not a ReferralDescriptionItem makes this cast throw.
        cell as ReferralDescriptionItem

        // The click lambda keeps the cell from this bind, so it reports that cell's description
        // and button, and the button may be null.
        holder.itemView.setOnClick {
            onActionClick.apply(cell.description, cell.button)
        }

    }
}
