/*
 * Forwards a clicked referral detail model to the owning fragment's navigateToOperationDoctors,
 * adding no logic of its own.
 */
package ru.syrivel.lk.referrals.details.view

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

internal class ChooseDoctorClickListener(
    private val fragment: ReferralDetailFragment
) : (ReferralDetailModel) -> Unit {

    override fun invoke(model: ReferralDetailModel) {
        fragment.navigateToOperationDoctors(model)
    }
}
