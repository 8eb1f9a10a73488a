/*
 * Opens the operation cost screen for a referral, passing the tapped model together with the
 * patient data held by the fragment's view model.
 */
package ru.syrivel.lk.referrals.details.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.referrals.operationcost.arguments.OperationCostArguments

import unnamed.BundleFactory
import unnamed.ValueFunction
import androidx.navigation.fragment.NavHostFragment.findNavController

internal class CostClick(private val fragment: ReferralDetailFragment) : ValueFunction<ReferralDetailModel, Unit> {
    override fun invoke(model: ReferralDetailModel) {
        // Without patient data the tap is silently ignored and no navigation happens.
        val patientData = fragment.viewModel.patientData ?: return
        val args = OperationCostArguments(model = model, patientData = patientData)
        // No navigation options or extras are passed.
        findNavController(fragment)
            .navigate(
                R.id.action_referral_detail_to_operation_cost,
                BundleFactory.create(Pair("OperationCostFragment_ARG_KEY", args)),
                null,
                null
            )
    }
}
