package ru.syrivel.lk.referrals.details.view

import unnamed.ReferralDetailViewModel

/**
 * Adapts viewModel.loadReferralDetail to a no-argument callback type.
 */
internal class ReferralDetailReloadAction(
    private val viewModel: ReferralDetailViewModel
) : () -> Unit {

    override fun invoke(): Unit = viewModel.loadReferralDetail()
}
