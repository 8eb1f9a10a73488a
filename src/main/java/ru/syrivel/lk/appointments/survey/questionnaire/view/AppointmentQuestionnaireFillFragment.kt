/*
 * Shows a survey screen for an appointment questionnaire on top of BaseSurveyFragment, with the
 * presenter in viewModel. When the view is created it logs an open event tagged with the source
 * from the presenter's args. The list adapter is built lazily from the injected photo loader and
 * the fragment itself. The showFieldError override passes the id to the parent's SubmitListener
 * and shows the success dialog through the child fragment manager.
 */
package ru.syrivel.lk.appointments.survey.questionnaire.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import ru.syrivel.lk.survey.view.SurveyAdapter
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentQuestionnairePresenter
import unnamed.DoctorPhotoLoader
import unnamed.SurveyFragmentAdapterCallback

class AppointmentQuestionnaireFillFragment : BaseSurveyFragment() {
    interface SubmitListener {
        fun onSubmitted(id: Long?)
    }

    var listener: SubmitListener? = null

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    override lateinit var viewModel: AppointmentQuestionnairePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent fragment does not implement SubmitListener, and the submit
        // callback is then skipped without error.
        listener = parentFragment as? SubmitListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit, so it must be assigned before this point or the access throws.
        viewModel.analytics.track(
            AnalyticsEvent(
                "questionnaire_open_empty", AnalyticsParams.of(
                    "From", viewModel.args.source.paramValue
                )
            )
        )
    }

    /**
     * Built on first access, so doctorPhotoDelegate must already be injected by then, or the
     * lateinit read throws.
     */
    override val listAdapter: SurveyAdapter by lazy {
        SurveyFragmentAdapterCallback(
            doctorPhotoDelegate, this
        )
    }

    override fun getTitle() = getString(R.string.appointment_questionnaire_send)

    // Reports the submission to the parent and shows the success dialog unless it is already added.
    override fun showFieldError(questionId: Long?, index: Int?) {
        listener?.onSubmitted(questionId)
        val manager = childFragmentManager
        // Looking up by tag reuses a dialog already held by the manager, for example one restored
        // after recreation, instead of creating a second copy.
        var dialog = manager.findFragmentByTag("AppointmentQuestionnaireSentSuccessDialog_TAG")
        if (dialog == null) {
            // Reflection needs a public no-argument constructor on the dialog class.
            dialog = AppointmentQuestionnaireSentSuccessDialog::class.java.newInstance()
        }
        if (dialog is DialogFragment && !dialog.isAdded) {
            dialog.show(manager, "AppointmentQuestionnaireSentSuccessDialog_TAG")
        }
    }


    override val title2: String
        get() = getString(R.string.appointment_questionnaire_dialog_title)

    override fun onPositiveClick() {
        // The event is tracked before the base class handles the click.
        viewModel.analytics.track(AnalyticsEventsFactory.questionnaireSent)
        super.onPositiveClick()
    }
}
