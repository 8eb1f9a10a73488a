/*
 * Shows the filled questionnaire results as a full-screen dialog with a toolbar and a list. The
 * view model's state feeds the list adapter, the adapter's retry callback asks the view model to
 * reload, and its action button closes the dialog. `viewModel` and `doctorPhotoDelegate` must be
 * assigned before `onViewCreated` runs, because that method reads both.
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.survey.questionnaireResult.model.QuestionnaireResultViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment

import unnamed.DividerDecoration
import unnamed.DoctorPhotoLoader
import unnamed.SurveyAdapterDelegates
import unnamed.setOnClick

class AppointmentQuestionnaireResultFragment : BaseDialogAndroidXFragment() {

    lateinit var viewModel: QuestionnaireResultViewModel
    lateinit var listAdapter: SurveyAdapterDelegates
    /**
     * Passed into the adapter on every view creation.
     */
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    /**
     * Used as both the start and end margin of the list dividers, so the dividers are inset
     * equally on each side.
     */
    private val cellDividerHorizontalMargin by lazy {
        R.dimen.appointment_survey_cell_separator_margin
    }

    override val layoutResId = R.layout.fragment_appointment_questionnaire_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<View>(R.id.questionnaireResultDialogToolbar)
        toolbar.findViewById<AppCompatTextView>(R.id.titleToolbar).text =
            getString(R.string.appointment_questionnaire_result_toolbar_title)
        toolbar.findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick(::dismiss)

        // The adapter is rebuilt with each view and must exist before the RecyclerView setup and
        // the state observer below, because both use it.
        listAdapter = SurveyAdapterDelegates(
            ::onZeroDataRetryClicked,
            ::onActionButtonClick,
            doctorPhotoDelegate
        )

        requireView().findViewById<RecyclerView>(R.id.questionnaireResultRecyclerView).run {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                DividerDecoration(
                    context = requireContext(),
                    dividerAdapter = listAdapter,
                    marginStartDp = cellDividerHorizontalMargin,
                    marginEndDp = cellDividerHorizontalMargin
                )
            )
        }
        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed. A null
        // state is ignored, so the list keeps its current items.
        viewModel.state.observe(viewLifecycleOwner) { data ->
            if (data != null) listAdapter.setItems(data)
        }

        // Runs on every view creation, so the event is tracked again when the view is recreated.
        viewModel.eventTracker.track(AnalyticsEventsFactory.questionnaireOpenFilled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in `onCreate` so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    private fun onZeroDataRetryClicked() {
        // Reloaded data reaches the list only through the `state` observer.
        viewModel.load()
    }

    private fun onActionButtonClick() {
        dismiss()
    }
}
