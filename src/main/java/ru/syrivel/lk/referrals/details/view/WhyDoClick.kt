/*
 * Opens the operation why-do screen for a referral, combining the tapped model with the patient
 * data held by the fragment's view model.
 */
package ru.syrivel.lk.referrals.details.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.referrals.operationwhydo.arguments.OperationWhyDoArguments

import unnamed.BundleFactory
import unnamed.ValueFunction
import androidx.navigation.fragment.NavHostFragment.findNavController

internal class WhyDoClick(private val fragment: ReferralDetailFragment) : ValueFunction<ReferralDetailModel, Unit> {
    override fun invoke(model: ReferralDetailModel) {
        // A null patient data value ends the click with no navigation and no error.
        val patientData = fragment.viewModel.patientData ?: return
        val arguments = OperationWhyDoArguments(model = model, patientData = patientData)
        // Navigation uses neither options nor extras.
        findNavController(fragment)
            .navigate(
                R.id.action_referral_detail_to_operation_why_do,
                BundleFactory.create(Pair("OperationWhyDoFragment_ARG_KEY", arguments)),
                null,
                null
            )
    }
}
