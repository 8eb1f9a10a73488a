/*
 * A survey dialog built on BaseSurveyFragment that passes analytics values to eventTracker when it
 * resumes and on a positive click. When showFieldError is called, it shows a ThanksForAnswerDialog
 * as a child and notifies the parent fragment, if that parent implements Action. When the thanks
 * dialog is dismissed, onDismissed closes this fragment too.
 */
package ru.syrivel.lk.decisions.details.survey.view

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.thanks.ThanksForAnswerDialog
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import unnamed.Action
import unnamed.DecisionMedicalStuffSurveyViewModel
import unnamed.SessionService
import unnamed.showFragment

class DecisionMedicalStuffSurveyDialogFragment : BaseSurveyFragment(), ThanksForAnswerDialog.DismissListener {

    @Inject
    lateinit var eventTracker: SessionService

    override fun onDismissed() {
        // Runs when the child thanks dialog reports dismissal; dismissing while allowing state
        // loss avoids an exception if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    var surveyListener: Action? = null

    override fun onPositiveClick() {
        // The sent value is passed before the base positive-click handling runs.
        eventTracker.setErrorListener(AnalyticsEventsFactory.medicalStaffSent)
        super.onPositiveClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when there is no parent fragment or the parent is not an Action, so run2 is
        // then skipped.
        surveyListener = parentFragment as? Action
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment keeps no reference to its former parent.
        surveyListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen passes the click value again.
        eventTracker.setErrorListener(AnalyticsEventsFactory.medicalStaffClick)
    }

    override val title2 get() = getString(R.string.decision_detail_survey_title)

    @Inject
    override lateinit var viewModel: DecisionMedicalStuffSurveyViewModel

    override fun showFieldError(fieldId: Long?, errorRes: Int?) {
        val tag = "ThanksForAnswerDialog_TAG"
        // Reuse an already attached thanks dialog, otherwise create a new one
        val fragmentDialog = (childFragmentManager.findFragmentByTag(tag)
            ?: ThanksForAnswerDialog()) as Fragment
        // The isAdded check stops an already shown dialog from being added a second time, while
        // the notification below still runs.
        if (fragmentDialog is DialogFragment && !fragmentDialog.isAdded) {
            childFragmentManager.showFragment(
                fragmentDialog, tag = tag,
                addToBackStack = false
            )
        }
        surveyListener?.run2()
    }
}
