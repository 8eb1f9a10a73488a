/*
 * Turns a clicked referral detail model into OperationCareArguments and navigates the detail
 * fragment's nav controller to the operation care screen.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel
import ru.syrivel.lk.referrals.operationcare.arguments.OperationCareArguments

internal class CareClickListener(
    private val fragment: ReferralDetailFragment
) : (ReferralDetailModel) -> Unit {

    override fun invoke(model: ReferralDetailModel) {
        val arguments = OperationCareArguments(model)
        // The bundle key must match the one the destination reads; navigation options and extras
        // stay null.
        fragment.findNavController().navigate(
            R.id.action_referral_detail_to_operation_care,
            bundleOf("OperationCareFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }
}
