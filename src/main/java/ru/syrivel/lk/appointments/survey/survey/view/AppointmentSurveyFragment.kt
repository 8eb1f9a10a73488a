/*
 * Shows the appointment survey as a BaseSurveyFragment, adding analytics events for opening and
 * submitting and a recall dialog for field errors. The parent fragment becomes the listener on
 * attach. viewModel and doctorPhotoDelegate are lateinit, so they must be set before onViewCreated
 * or before the list adapter is first used.
 */
package ru.syrivel.lk.appointments.survey.survey.view

import unnamed.prepareDialogTransaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.recall.arguments.RecallOnSitesArguments
import ru.syrivel.lk.recall.view.RecallOnSitesFragment
import ru.syrivel.lk.survey.view.BaseSurveyFragment
import ru.syrivel.lk.survey.view.SurveyAdapter
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentSurveyListener
import unnamed.AppointmentSurveyModel
import unnamed.BundleFactory
import unnamed.DoctorPhotoLoader
import unnamed.SurveyFragmentAdapterCallback

class AppointmentSurveyFragment : BaseSurveyFragment() {

    var listener: AppointmentSurveyListener? = null

    /**
     * Built on first access and then kept, so the photo loader in place at that moment stays with
     * the adapter.
     */
    private val adapter by lazy { SurveyFragmentAdapterCallback(doctorPhotoDelegate, this) }

    override val listAdapter: SurveyAdapter get() = adapter

    override fun onPositiveClick() {
        // The submit event is set on the tracker before the base submit handling runs.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.appointmentSurveySubmit)
        super.onPositiveClick()
    }

    override fun showFieldError(id: Long?, number: Int?) {
        // The listener is told to unselect the survey first; if the parent is not a listener, this
        // step is skipped.
        listener?.unselectSurvey()

        val manager = childFragmentManager
        val arguments = RecallOnSitesArguments(number)
        // An existing dialog under the tag is reused, otherwise one is created by reflection. It
        // is added only when it is a DialogFragment that is not yet added, which avoids showing it
        // twice.
        val fragment = manager.findFragmentByTag("RecallOnSitesFragment_TAG")
            ?: RecallOnSitesFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.isAdded) {
            val transaction = prepareDialogTransaction(
                fragment,
                BundleFactory.of("RecallOnSitesFragment_ARG_KEY" to arguments),
                manager
            )
            transaction.add(fragment, "RecallOnSitesFragment_TAG")
            transaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val source = viewModel.args.source
        val event = AnalyticsEvent(
            "appointment_survey_open",
            AnalyticsParams.of("From", source.paramValue)
        )
        viewModel.eventTracker.setListener(event)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent fragment does not implement AppointmentSurveyListener.
        listener = parentFragment as? AppointmentSurveyListener
    }

    override fun getTitle(): String = getString(R.string.appointment_survey_send)

    override val title2: String get() = getString(R.string.appointment_survey_dialog_title)

    override lateinit var viewModel: AppointmentSurveyModel

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader
}
