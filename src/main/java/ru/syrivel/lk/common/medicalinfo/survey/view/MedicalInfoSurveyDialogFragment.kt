/*
 * Shows the medical-info survey dialog on top of BaseSurveyFragment. Its view model and
 * SessionService are lateinit fields assigned from outside, and they must be set before onResume
 * or a positive click. Analytics events are sent through setErrorListener when the dialog opens
 * and when it is submitted. When showFieldError is called, a thanks dialog is shown and an Action
 * parent is notified. Dismissing that thanks dialog closes this one as well.
 */
package ru.syrivel.lk.common.medicalinfo.survey.view

import android.content.Context
import androidx.fragment.app.DialogFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.thanks.ThanksForAnswerDialog
import ru.syrivel.lk.survey.model.BaseSurveyViewModel
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import unnamed.Action
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.FragmentUtils
import unnamed.MedicalInfoSurveyViewModel
import unnamed.SessionService

class MedicalInfoSurveyDialogFragment : BaseSurveyFragment(), ThanksForAnswerDialog.DismissListener {

    override fun showFieldError(message: Long?, i: Int?) {
        val manager = childFragmentManager
        // An instance already registered under the tag is reused rather than recreated.
        // newInstance works through reflection and needs a public no-argument constructor.
        val fragment = manager.findFragmentByTag("ThanksForAnswerDialog_TAG")
            ?: ThanksForAnswerDialog::class.java.newInstance()
        // Show the thanks dialog only once
        if (fragment is DialogFragment && !fragment.isAdded) {
            FragmentUtils.addFragment(manager, 0, fragment, "ThanksForAnswerDialog_TAG", 1)
        }
        // The parent is notified on every call, even when the thanks dialog was already showing.
        listener?.run2()
    }

    override lateinit var viewModel: MedicalInfoSurveyViewModel

    lateinit var eventTracker: SessionService

    var listener: Action? = null

    override fun onPositiveClick() {
        eventTracker.setErrorListener(AnalyticsEventsFactory.referralCardDescriptionBlockSurveySubmit)
        super.onPositiveClick()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent is kept only while this fragment is attached; onDetach clears it.
        listener = parentFragment as? Action
    }

    override val title2 get() = getString(R.string.helpful_info)

    override fun onResume() {
        super.onResume()
        eventTracker.setErrorListener(AnalyticsEvent(
            "referral-card_description_block_open",
            AnalyticsParams.of("From", "Decisions")
        ))
    }

    override fun onDismissed() {
        // Allowing state loss lets the close go through even after the fragment's state has been
        // saved.
        dismissAllowingStateLoss()
    }
}
