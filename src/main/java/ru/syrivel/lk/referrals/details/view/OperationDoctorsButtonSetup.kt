/*
 * Sets up the operation-doctors button with a top margin of 84, and sends clicks to
 * OperationDoctorsClick, which navigates only when a phone and doctor ids are present. The label
 * is left as it is.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.appcompat.widget.AppCompatButton
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import unnamed.setMargins
import unnamed.setOnClick

internal class OperationDoctorsButtonSetup(
    private val model: ReferralButtonModel,
    private val detailModel: ReferralDetailModel,
    private val fragment: ReferralDetailFragment
) : (AppCompatButton) -> Unit {

    override fun invoke(button: AppCompatButton) {
        with(button) {
            setMargins(top = 84)
            setOnClick(OperationDoctorsClick(model, detailModel, fragment))
        }
    }
}
