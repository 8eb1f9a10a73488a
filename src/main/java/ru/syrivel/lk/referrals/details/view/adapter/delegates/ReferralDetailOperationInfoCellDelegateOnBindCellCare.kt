/*
 * Wraps one care-block action. It captures a delegate and an operation-info cell, and each
 * currentValue call passes that cell's model to the delegate's careBlockAction.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

internal class ReferralDetailOperationInfoCellDelegateOnBindCellCare(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<Unit> {

    override fun currentValue() {
        this.`$this_onBindCell`.careBlockAction(`$item`.model)
    }
}
