package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.EmptyResult
import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

internal class ReferralDetailOperationInfoCellDelegateOnBindCellCost(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<EmptyResult> {

    /**
     * Hands the item's model to costBlockAction on each call and returns EmptyResult.INSTANCE.
     */
    override fun currentValue(): EmptyResult {
        this.`$this_onBindCell`.costBlockAction(`$item`.model)
        return EmptyResult.INSTANCE
    }
}
