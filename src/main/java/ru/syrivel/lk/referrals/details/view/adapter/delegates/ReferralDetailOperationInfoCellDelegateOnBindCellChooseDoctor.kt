package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.EmptyResult
import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

internal class ReferralDetailOperationInfoCellDelegateOnBindCellChooseDoctor(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<EmptyResult> {

    /**
     * Each call forwards the item's model to chooseDoctorBlockAction and returns the shared
     * EmptyResult.INSTANCE.
     */
    override fun currentValue(): EmptyResult {
        this.`$this_onBindCell`.chooseDoctorBlockAction(`$item`.model)
        return EmptyResult.INSTANCE
    }
}
