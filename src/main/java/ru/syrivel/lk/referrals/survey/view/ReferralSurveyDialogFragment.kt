/*
 * Referral survey dialog built on BaseSurveyFragment, with an injected view model and event
 * tracker. It logs an analytics event on each resume and another on positive click before
 * delegating to the base class. A parent fragment that implements Action is held only between
 * attach and detach. Each showFieldError call shows the thanks dialog under a fixed tag and
 * notifies that parent. Dismissing the thanks dialog closes this fragment too.
 */
package ru.syrivel.lk.referrals.survey.view

import android.content.Context
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.thanks.ThanksForAnswerDialog
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import unnamed.Action
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.ReferralSurveyViewModel
import unnamed.addFragment

class ReferralSurveyDialogFragment : BaseSurveyFragment(), ThanksForAnswerDialog.DismissListener {

    private var thanksListener: Action? = null

    @Inject
    override lateinit var viewModel: ReferralSurveyViewModel

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not an Action leaves this null, so run2 is skipped.
        thanksListener = parentFragment as? Action
    }

    override fun onDetach() {
        super.onDetach()
        thanksListener = null
    }

    // Shows the thanks dialog (once) and notifies the parent fragment
    override fun showFieldError(surveyId: Long?, error: Int?) {
        val fm = childFragmentManager
        // Reusing the dialog found by tag keeps a second thanks dialog from being created.
        var dialog = fm.findFragmentByTag(THANKS_FOR_ANSWER_TAG)
        if (dialog == null) {
            dialog = ThanksForAnswerDialog::class.java.newInstance()
        }
        // The isAdded check stops an already shown dialog from being added again.
        if (dialog is DialogFragment && !dialog.isAdded) {
            fm.addFragment(fragment = dialog, tag = THANKS_FOR_ANSWER_TAG)
        }
        thanksListener?.run2()
    }

    override fun onResume() {
        super.onResume()
        eventTracker.track(
            AnalyticsEvent(
                "referral-card_description_block_open",
                AnalyticsParams.create("From", "Referral")
            )
        )
    }

    override fun onPositiveClick() {
        eventTracker.track(AnalyticsEventsFactory.referralCardDescriptionBlockSurveySubmit)
        super.onPositiveClick()
    }

    override val title2: String get() {
        return getString(R.string.helpful_info)
    }

    override fun onDismissed() {
        // Dismissing with state loss allowed lets this close even after the fragment's state was
        // saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val THANKS_FOR_ANSWER_TAG = "ThanksForAnswerDialog_TAG"
    }
}
