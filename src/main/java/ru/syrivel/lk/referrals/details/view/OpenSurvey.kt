/*
 * Shows the referral survey dialog inside the fragment's child fragment manager, tagged so that a
 * dialog already registered under that tag is reused rather than duplicated.
 */
package ru.syrivel.lk.referrals.details.view

import androidx.fragment.app.DialogFragment

import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment

import unnamed.BundleFactory
import unnamed.ValueFunction
import unnamed.prepareDialog

internal class OpenSurvey(private val fragment: ReferralDetailFragment) : ValueFunction<SurveyTrigger, Unit> {
    override fun invoke(trigger: SurveyTrigger) {
        // The survey is keyed by the current referral id and the trigger's value.
        val arguments = ReferralSurveyDialogArguments(
            referralId = fragment.referralArguments.referralId,
            trigger = trigger.value,
            comment = null
        )
        val fm = fragment.childFragmentManager
        // Reuse an already attached dialog instance, otherwise create a new one
        when (val doal = fm.findFragmentByTag("ReferralSurveyDialogFragment_TAG")) {
            null -> ReferralSurveyDialogFragment::class.java.newInstance()
            else -> doal
        }.apply {
            // A tagged fragment that is not a DialogFragment, or one that is already added, is
            // left alone and nothing is shown.
            if (this !is DialogFragment || isAdded) return@apply
            val transaction = prepareDialog(
                arguments = BundleFactory.create(Pair("ReferralSurveyDialogFragment_ARG_KEY", arguments)),
                manager = fm
            )
            // Container id 0 adds the dialog without a parent view, under the same tag the lookup
            // uses.
            transaction.add(DEFAULT_FLAG, this, "ReferralSurveyDialogFragment_TAG")
            transaction.commit()
        }
    }

    private companion object {
        const val DEFAULT_FLAG = 0
    }
}
