package ru.syrivel.lk.referrals.details.view

import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

internal class OperationDoctorsClick(
    private val model: ReferralButtonModel,
    private val detailModel: ReferralDetailModel,
    private val fragment: ReferralDetailFragment
) : () -> Unit {

    override fun invoke() {
        // Navigates only when both the button's phone and the detail's doctorIds are
        // non-null; otherwise the click does nothing.
        model.phone?.let {
            detailModel.doctorIds?.let {
                fragment.navigateToOperationDoctors(detailModel)
            }
        }
    }
}
