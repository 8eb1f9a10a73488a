package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.EmptyResult
import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

internal class ReferralDetailOperationInfoCellDelegateOnBindCellWhyDo(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<EmptyResult> {

    /**
     * Forwards the whole item model to whyDoBlockAction and always returns EmptyResult.INSTANCE.
     */
    override fun currentValue(): EmptyResult {
        this.`$this_onBindCell`.whyDoBlockAction(`$item`.model)
        return EmptyResult.INSTANCE
    }
}
