/*
 * Defers the why-do action until currentValue is called. The delegate and the operation-info cell
 * are captured at creation.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

/**
 * Uses the same captured delegate and cell pair as the care, cost and choose-doctor suppliers. It
 * differs only in which action it calls.
 */
internal class ReferralDetailOperationInfoCellDelegateOnBindCellWhyDo(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<Unit> {

    /**
     * Forwards the whole item model to whyDoBlockAction.
     */
    override fun currentValue() {
        this.`$this_onBindCell`.whyDoBlockAction(`$item`.model)
    }
}
