/*
 * Holds the delegate and cell captured at bind time. The choose-doctor action then runs later,
 * against that same cell's model, rather than while binding.
 */
package ru.syrivel.lk.referrals.details.view.adapter.delegates

import unnamed.ReferralOperationInfoCell
import unnamed.ResultSupplier

/**
 * Both references are vals set in the constructor. Targeting another item needs a new instance.
 */
internal class ReferralDetailOperationInfoCellDelegateOnBindCellChooseDoctor(
    val `$this_onBindCell`: ReferralDetailOperationInfoCellDelegate,
    val `$item`: ReferralOperationInfoCell,
) : ResultSupplier<Unit> {

    /**
     * Each call forwards the item's model to chooseDoctorBlockAction.
     */
    override fun currentValue() {
        this.`$this_onBindCell`.chooseDoctorBlockAction(`$item`.model)
    }
}
