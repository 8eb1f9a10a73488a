/*
 * Defers the cost-block action. The delegate and the operation-info cell are captured at creation,
 * and the cell's model reaches the action only when the supplier is asked for its value.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

/**
 * Its result type is Unit, so only the side effect matters.
 */
internal class ReferralDetailOperationInfoCellDelegateOnBindCellCost(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<Unit> {

    /**
     * Hands the item's model to costBlockAction on each call.
     */
    override fun currentValue() {
        this.`$this_onBindCell`.costBlockAction(`$item`.model)
    }
}
