/*
 * Shows an appointment's preparation screen as a vertical list of text sections followed by action
 * buttons. updateList reads the appointment held by the view model and turns each non-blank field
 * into a cell. A tapped button is routed through onActionButtonClick, which opens a questionnaire
 * dialog, an info dialog or navigates to the attachment list. Dialog results return through the
 * listener callbacks, which update the view model's appointment or add a calendar event, then
 * rebuild the list where needed.
 */
package ru.syrivel.lk.appointments.preparation.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_appointment_detail_preparation.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.preparation.adapter.PreparationActionClick
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.summary.attachment.list.view.args.SummaryAttachmentListArguments
import unnamed.AppointmentDelegatesAdapter
import unnamed.AppointmentPreparationViewModel
import unnamed.DividerCell
import unnamed.FeatureCellModel
import unnamed.ResourceProvider
import unnamed.IconActionButtonCell
import unnamed.IconActionButtonConfiguration
import unnamed.SpaceDividerCell
import unnamed.addCalendarEvent
import unnamed.createCalendarEvent
import unnamed.isNotNullOrBlank
import unnamed.prepareDialog
import unnamed.showInfoDialog
import unnamed.toFillArguments
import unnamed.toResultArguments

/**
 * Implements InfoDialogListener for the reminder confirmation and SubmitListener so a child
 * questionnaire dialog can report its submission back here.
 */
internal class AppointmentPreparationFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener, AppointmentQuestionnaireFillFragment.SubmitListener {

    override val layoutResId: Int = R.layout.fragment_appointment_detail_preparation

    /**
     * Must be assigned before onViewCreated, because updateList reads its appointment right away;
     * an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AppointmentPreparationViewModel

    lateinit var listAdapter: AppointmentDelegatesAdapter

    /**
     * Supplies the vaccination subheaders and is passed to createCalendarEvent, so it must also be
     * assigned before the view is created.
     */
    lateinit var resourcesManager: ResourceProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(appointmentDetailPreparationToolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        // Every button cell carries a PreparationActionClick, and the adapter hands it back
        // through this callback.
        listAdapter = AppointmentDelegatesAdapter(::onActionButtonClick)

        appointmentDetailPreparationRecyclerView.adapter = listAdapter
        appointmentDetailPreparationRecyclerView.layoutManager =
            LinearLayoutManager(appointmentDetailPreparationRecyclerView.context)

        // Fills the list once per view creation; after that, only onSubmitted rebuilds it.
        updateList()
    }

    /**
     * Dispatches each button's click value to its screen or dialog; the when has one branch per
     * click type the list creates.
     */
    private fun onActionButtonClick(click: PreparationActionClick) {
        when (click) {
            PreparationActionClick.AddReminder -> {
                // The user's answer comes back through onPositiveClick or onNegativeClick with
                // REQUEST_CODE, not through a return value.
                showInfoDialog(
                    REQUEST_CODE,
                    null,
                    R.string.appointment_detail_calendar_dialog_message,
                    null,
                    R.string.no,
                    R.string.yes
                )
            }

            PreparationActionClick.FillQuestionnaire -> {
                val manager = childFragmentManager
                val arguments = viewModel.appointment.toFillArguments()
                val fragment = manager.findFragmentByTag("AppointmentQuestionnaireFillFragment_TAG")
                    ?: AppointmentQuestionnaireFillFragment::class.java.newInstance()
                // Show the dialog only once, reusing an already attached instance if present
                if (fragment is DialogFragment && !fragment.isAdded) {
                    // prepareDialog receives the bundle and the child manager and returns a
                    // transaction, to which the fragment is added under the same tag used for the
                    // lookup above, so a repeated tap finds it.
                    val ft = fragment.prepareDialog(
                        bundleOf("AppointmentQuestionnaireFillFragment_ARG_KEY" to arguments),
                        manager
                    )
                    ft.add(
                        fragment,
                        "AppointmentQuestionnaireFillFragment_TAG"
                    )
                    ft.commit()
                }
            }

            // Follows the same find-or-create and add-once pattern as the fill branch, but with
            // the result arguments, bundle key and tag.
            PreparationActionClick.ShowQuestionnaireResult -> {
                val manager = childFragmentManager
                val arguments = viewModel.appointment.toResultArguments()
                // The tag must match the one passed to ft.add below, or every tap would create a
                // new instance.
                val fragment = manager.findFragmentByTag("AppointmentQuestionnaireResultFragment_TAG")
                    ?: AppointmentQuestionnaireResultFragment::class.java.newInstance()
                if (fragment is DialogFragment && !fragment.isAdded) {
                    val ft = fragment.prepareDialog(
                        bundleOf("AppointmentQuestionnaireResultFragment_ARG_KEY" to arguments),
                        manager
                    )
                    ft.add(
                        fragment,
                        "AppointmentQuestionnaireResultFragment_TAG"
                    )
                    ft.commit()
                }
            }

            PreparationActionClick.UploadDocuments -> {
                // The open source passed here marks the attachment list as opened from
                // appointments.
                val arguments = SummaryAttachmentListArguments(
                    AnalyticsEventsFactory.SummaryAttachmentListOpenSource.APPOINTMENTS
                )
                findNavController().navigate(
                    R.id.action_appointment_detail_preparation_to_attachment_list,
                    bundleOf("SummaryAttachmentListFragment_ARG_KEY" to arguments),
                    null,
                    null
                )
            }
        }
    }

    /**
     * Builds the whole cell list from the current appointment; each optional section becomes null
     * when its source text fails isNotNullOrBlank and so drops out of the list.
     */
    private fun updateList() {
        val featureWrapper = viewModel.appointment.appointmentFeature
            .takeIf { it.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it,
                    subheader = getString(R.string.appointment_detail_features),
                    expandable = false
                )
            }

        // HTML preparation text wins over the plain text. For example, with preparationHtml null
        // and preparation "Bring passport", the cell shows the plain text and is not expandable,
        // because expandable is true only when the HTML value passes the check.
        val preparationWrapper = viewModel.appointment.run { preparationHtml ?: preparation }
            .takeIf { it.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it,
                    subheader = getString(R.string.confirm_appointment_documents),
                    expandable = viewModel.appointment.preparationHtml.isNotNullOrBlank()
                )
            }

        val dataWrapper = viewModel.appointment.serviceInformation
            .takeIf { it.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it,
                    subheader = getString(R.string.confirm_appointment_about_title),
                    expandable = false
                )
            }

        val infoWrapper = viewModel.appointment.contraindications
            .takeIf { it.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it,
                    subheader = getString(R.string.confirm_appointment_preparation_and_contraindications),
                    expandable = false
                )
            }

        // One vaccination object can produce up to three cells, each gated on its own field; a
        // null vaccinationInfo produces none.
        val vaccinationInfo = viewModel.appointment.vaccinationInfo
        val vaccinationInfoAbout = vaccinationInfo
            ?.takeIf { it.title.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it.title!!,
                    subheader = resourcesManager.getString(R.string.appointment_detail_vaccination_about),
                    expandable = false
                )
            }
        val vaccinationInfoDetails = vaccinationInfo
            ?.takeIf { it.details.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it.details!!,
                    subheader = resourcesManager.getString(R.string.appointment_detail_vaccination_contraindications),
                    expandable = false
                )
            }
        val vaccinationInfoLink = vaccinationInfo
            ?.takeIf { it.note.isNotNullOrBlank() }
            ?.let {
                FeatureCellModel(
                    content = it.note!!,
                    subheader = resourcesManager.getString(R.string.appointment_detail_vaccination_link_title),
                    expandable = false
                )
            }

        // The reminder button appears only for upcoming appointments.
        val addToCalendarWrapper = viewModel.appointment
            .takeIf { it.isUpcoming() }
            ?.run {
                IconActionButtonCell(
                    IconActionButtonConfiguration(
                        R.drawable.ic_calendar_green_24,
                        getString(R.string.appointment_detail_action_button_add_reminder),
                        null,
                        false
                    ),
                    PreparationActionClick.AddReminder
                )
            }

        // Shown while the questionnaire can still be filled; onSubmitted sets canBeReviewed to
        // false, which removes it on the next rebuild.
        val questionnaireFillWrapper = viewModel.appointment
            .takeIf { it.questionnaireBeforeAppointment.canBeReviewed }
            ?.run {
                IconActionButtonCell(
                    IconActionButtonConfiguration(
                        R.drawable.ic_tablet,
                        getString(R.string.appointment_detail_questionnaire_fill_button),
                        getString(R.string.appointment_detail_action_button_fill_questionnaire_description),
                        false
                    ),
                    PreparationActionClick.FillQuestionnaire
                )
            }

        // Appears whenever a reviewId exists, independently of the fill button, so both buttons
        // can show at once.
        val questionnaireResultWrapper = viewModel.appointment
            .takeIf { it.questionnaireBeforeAppointment.reviewId != null }
            ?.run {
                IconActionButtonCell(
                    IconActionButtonConfiguration(
                        R.drawable.ic_tablet,
                        getString(R.string.appointment_detail_questionnaire_has_answer_button),
                        getString(R.string.appointment_detail_action_button_show_questionnaire_description),
                        false
                    ),
                    PreparationActionClick.ShowQuestionnaireResult
                )
            }

        // Needs both an upcoming appointment and viewModel.isActive.
        val uploadDocumentsWrapper = viewModel.appointment
            .takeIf { it.isUpcoming() && viewModel.isActive }
            ?.run {
                IconActionButtonCell(
                    IconActionButtonConfiguration(
                        R.drawable.ic_flask,
                        getString(R.string.upload_documents_from_appointment),
                        getString(R.string.appointment_detail_action_button_upload_documents_description),
                        false
                    ),
                    PreparationActionClick.UploadDocuments
                )
            }

        // listOfNotNull drops the absent sections and their spacers, so a spacer follows only a
        // section that exists. For example, with only the features and service sections present,
        // the order is features, spacer, service, spacer, then the spacer, divider and spacer
        // group, then any buttons. That group is always added, even when no button is present.
        listAdapter.setItems(
            listOfNotNull(
                featureWrapper,
                if (featureWrapper != null) SpaceDividerCell(16) else null,
                preparationWrapper,
                if (preparationWrapper != null) SpaceDividerCell(16) else null,
                dataWrapper,
                if (dataWrapper != null) SpaceDividerCell(16) else null,
                infoWrapper,
                if (infoWrapper != null) SpaceDividerCell(16) else null,
                vaccinationInfoAbout,
                if (vaccinationInfoAbout != null) SpaceDividerCell(16) else null,
                vaccinationInfoDetails,
                if (vaccinationInfoDetails != null) SpaceDividerCell(16) else null,
                vaccinationInfoLink,
                if (vaccinationInfoLink != null) SpaceDividerCell(16) else null,
                SpaceDividerCell(16),
                DividerCell(0, 0, 15),
                SpaceDividerCell(16),
                addToCalendarWrapper,
                questionnaireFillWrapper,
                questionnaireResultWrapper,
                uploadDocumentsWrapper
            )
        )
    }

    /**
     * Called by the fill dialog after submission. It marks the questionnaire as no longer
     * reviewable and stores the returned reviewId; with a null reviewId, neither questionnaire
     * button shows afterwards.
     */
    override fun onSubmitted(reviewId: Long?) {
        viewModel.apply {
            val _questionnaire = appointment.questionnaireBeforeAppointment
            // Replaces the view model's appointment with a copy rather than changing it in place,
            // so the view model keeps the new state for later rebuilds.
            appointment = appointment
                .copyWithQuestionnaire(
                    _questionnaire
                        .copy(
                            canBeReviewed = false,
                            reviewId = reviewId
                        )
                )
        }

        // Rebuilds so that the button changes take effect immediately.
        updateList()
    }

    /**
     * For this dialog, the positive callback performs no action.
     */
    override fun onPositiveClick(requestCode: Int) = Unit

    /**
     * The calendar event is added from the negative callback of the dialog shown for AddReminder.
     */
    override fun onNegativeClick(requestCode: Int) {
        // Ignores callbacks from dialogs with other request codes.
        if (requestCode == REQUEST_CODE) {
            // The analytics event is tracked before the event is built and handed to the calendar.
            viewModel.analytics.track(AnalyticsEventsFactory.appointmentAddToCalendar)

            // Title, description, location and dates all come from the appointment via
            // createCalendarEvent; this fragment passes them through unchanged.
            val event = createCalendarEvent(resourcesManager, viewModel.appointment)

            requireContext().addCalendarEvent(
                title = event.title,
                description = event.description,
                location = event.location,
                startDate = event.startDate,
                endDate = event.endDate
            )
        }
    }

    /**
     * Dismissing the dialog leaves the list and calendar untouched.
     */
    override fun onDismissed(requestCode: Int) = Unit

    /**
     * Only delegates to the base class; no view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Identifies the reminder dialog so that onNegativeClick can tell its callback from
         * others.
         */
        const val REQUEST_CODE = 200013
    }
}
