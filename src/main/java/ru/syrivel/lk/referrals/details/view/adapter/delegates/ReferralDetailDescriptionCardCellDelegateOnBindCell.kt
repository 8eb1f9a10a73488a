package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.EmptyResult
import unnamed.ReferralDescriptionItem
import unnamed.ResultSupplier

/**
 * Passes the model's description and button to onActionClick, in that order, then returns
 * a new EmptyResult.
 */
internal class ReferralDetailDescriptionCardCellDelegateOnBindCell(
    val `$this_onBindCell`: ReferralDescriptionCardCellDelegate,
    val `$model`: ReferralDescriptionItem,
) : ResultSupplier<EmptyResult> {

    override fun currentValue(): EmptyResult {
        this.`$this_onBindCell`.onActionClick.apply(
            `$model`.description,
            `$model`.button
        )
        return EmptyResult()
    }
}
