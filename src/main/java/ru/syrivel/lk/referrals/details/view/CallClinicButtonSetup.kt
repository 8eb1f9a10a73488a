/*
 * Sets up a button as the clinic-call button: it gives it the call label and a top margin of 16,
 * and sends clicks to ReferralButtonClick with the button model.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import unnamed.setMargins
import unnamed.setOnClick

internal class CallClinicButtonSetup(
    private val model: ReferralButtonModel,
    private val fragment: ReferralDetailFragment
) : (AppCompatButton) -> Unit {

    override fun invoke(view: AppCompatButton) {
        with(view) {
            setText(R.string.referrals_operation_make_call)
            setMargins(top = 16)
            setOnClick(ReferralButtonClick(model, fragment))
        }
    }
}
