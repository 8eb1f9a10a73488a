/*
 * Shows a summary screen of medical records in a RecyclerView and turns taps on it into
 * navigation, dialogs or presenter calls. onViewCreated builds the SurveyAdapterDelegates adapter
 * with click callbacks, and each callback either navigates with an argument bundle under a
 * destination-specific key, opens the bottom-sheet profile list, or calls the view model's
 * ehrPresenter. onActivityCreated then subscribes to the view model's results and onboarding
 * navigation state. Choices from the bottom sheet and positive clicks in the info dialog come back
 * through the two listener interfaces. The viewModel field must be assigned before
 * onActivityCreated, onResume or any adapter callback touches it.
 */
package ru.syrivel.lk.summary.common.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.summary.attachment.list.view.args.SummaryAttachmentListArguments
import ru.syrivel.lk.summary.common.model.SummaryViewModel
import unnamed.SectionCell
import unnamed.SurveyAdapterDelegates
import unnamed.DispatchConsumer2
import unnamed.AppointmentHelpers.Companion.navigateToAddMedCard
import unnamed.showEhrInfoDialog

/**
 * Acts as the callback target for both the bottom-sheet cell list and the info dialog, so their
 * results are handled here.
 */
class SummaryFragment : BaseFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>, InfoDialogFragment.InfoDialogListener {

    override val layoutResId: Int = R.layout.fragment_summary

    /**
     * Replaced with a new instance on every onViewCreated. The section-click callback reads rows
     * from it by position.
     */
    lateinit var summaryAdapter: SurveyAdapterDelegates

    /**
     * Not injected by this class, so it must be set from elsewhere first. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SummaryViewModel

    /**
     * Used here only in onPositiveClick, where it decides whether a request code belongs to a
     * write-permission request.
     */
    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<SummaryFragment>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {

            // Observing with viewLifecycleOwner ties the subscription to the view, so a recreated
            // view does not pile up duplicate observers.
            results.observe(viewLifecycleOwner, DispatchConsumer2(1, this@SummaryFragment))
            // A null emission is ignored, and only a non-null stories payload opens the fullscreen
            // stories screen.
            onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner) {
                it?.let { storiesData ->
                    findNavController().navigate(
                        R.id.action_summary_to_stories_fullscreen,
                        bundleOf("FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(storiesData))
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback navigates from the current back-stack entry, so it must only fire while
        // this fragment is the visible destination.
        summaryAdapter = SurveyAdapterDelegates(
            onAddClick = { showEhrInfoDialog() },
            onProfileSelected = {
                val argument = viewModel.ehrPresenter.createBottomSheetArguments()
                val fragmentManager = childFragmentManager
                val fragment = fragmentManager.findFragmentByTag("BottomSheetListDialogFragment_TAG")
                    ?: BottomSheetListDialogFragment::class.java.newInstance()
                // The dialog is shown only once, even without arguments
                if (fragment is DialogFragment && !fragment.isAdded) {
                    // When the presenter returns no argument, the dialog is shown with whatever
                    // arguments it already holds, which is none for a fresh instance.
                    argument?.let { arg ->
                        fragment.arguments = bundleOf("BottomSheetListDialogFragment_ARG_KEY" to arg)
                    }
                    fragment.show(fragmentManager, "BottomSheetListDialogFragment_TAG")
                }
            },
            onErrorReload = { viewModel.ehrPresenter.retryAfterError() },
            // Нажатие на блок секции в сценарии с карточками
            onSectionClicked = { position ->
                when ((summaryAdapter.getItem(position) as? SectionCell)?.sectionType) {
                    // A row that is not a SectionCell yields a null type and falls to else, so the
                    // tap does nothing.
                    SummarySectionTypeModel.EXAMINATIONS -> findNavController().navigate(R.id.action_summary_to_examinations_list)
                    SummarySectionTypeModel.DECISIONS -> findNavController().navigate(R.id.action_summary_to_decisions_list)
                    SummarySectionTypeModel.ANALYZES -> findNavController().navigate(R.id.action_summary_to_analyzes_list)
                    SummarySectionTypeModel.VACCINE -> findNavController().navigate(R.id.action_summary_to_vaccinations_list)
                    SummarySectionTypeModel.REFERRAL -> findNavController().navigate(R.id.action_summary_to_referrals)
                    else -> {}
                }
            },
            // Нажатие на карточку конкретного типа
            onItemClicked = { medicalId, sectionTypeModel ->
                val medicalIdValue = medicalId.id
                when (sectionTypeModel) {
                    // Only examinations, decisions and analyzes have detail screens here. A
                    // VACCINE or REFERRAL card tap falls to else and is ignored. Each detail
                    // bundle tags SUMMARY_CARD as the source for analytics.
                    SummarySectionTypeModel.EXAMINATIONS -> findNavController().navigate(
                        R.id.action_summary_to_examination_detail,
                        bundleOf(
                            "ExaminationDetailFragment_ARG_KEY" to ExaminationDetailArguments(
                                medicalIdValue,
                                AnalyticsEventsFactory.ExaminationSource.SUMMARY_CARD
                            )
                        )
                    )
                    SummarySectionTypeModel.DECISIONS -> {
                        findNavController().navigate(
                            R.id.action_summary_to_decision_detail,
                            bundleOf(
                                "DecisionDetailFragment_ARG_KEY" to DecisionDetailArguments(
                                    medicalIdValue,
                                    AnalyticsEventsFactory.DecisionSource.SUMMARY_CARD
                                )
                            )
                        )
                    }
                    SummarySectionTypeModel.ANALYZES -> {
                        findNavController().navigate(
                            R.id.action_summary_to_analysis_detail,
                            bundleOf(
                                "AnalysisDetailFragment_ARG_KEY" to AnalysisDetailArguments(
                                    medicalIdValue,
                                    AnalyticsEventsFactory.AnalysisSource.SUMMARY_CARD
                                )
                            )
                        )
                    }
                    else -> {}
                }
            },
            onUploadResultsClick = {
                findNavController().navigate(
                    R.id.action_summary_to_attachments_list,
                    bundleOf(
                        "SummaryAttachmentListFragment_ARG_KEY" to SummaryAttachmentListArguments(
                            AnalyticsEventsFactory.SummaryAttachmentListOpenSource.RESULTS
                        )
                    )
                )
            },
            onFaqClicked = {
                viewModel.eventTracker.track(AnalyticsEventsFactory.clickBlockFaq("Results"))

                findNavController().navigate(
                    R.id.action_summary_to_faq,
                    bundleOf("FaqStartFragment_ARG_KEY" to FaqStartArguments(R.string.faq_title, "CONTACTS"))
                )
            }
        )
        // The list gets a vertical LinearLayoutManager built from the RecyclerView's own context.
        with(requireView().findViewById<RecyclerView>(R.id.summaryRecyclerView)) {
            adapter = summaryAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // After a successful upload the list is scrolled back to the top once
        findNavController().previousBackStackEntry?.savedStateHandle?.run {
            // The value is read once, synchronously, at view creation, not observed. Resetting it
            // to false stops a later return to this screen from scrolling again.
            if (getLiveData<Boolean?>("success_upload_saved_state").value == true) {
                requireView().findViewById<RecyclerView>(R.id.summaryRecyclerView).scrollToPosition(0)
                set("success_upload_saved_state", false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the add-card flow or a closed dialog, so
        // the presenter reloads its data each time the screen comes back.
        viewModel.ehrPresenter.refresh()
    }

    /**
     * Closing the bottom sheet without a choice needs no handling.
     */
    override fun onDismissed() {
        // do nothing
    }

    override fun onPositiveClick(requestCode: Int) {
        when {
            // The downloader check runs first, so any request code it claims goes to it even if it
            // matches REQUEST_CODE_NAVIGATE_TO_ADD_CARD. Other unmatched codes are ignored.
            fileDownloader.isWritePermissionRequest(requestCode) -> {
                fileDownloader.onPermissionResult(requestCode)
            }
            requestCode == REQUEST_CODE_NAVIGATE_TO_ADD_CARD -> navigateToAddMedCard(this)
        }
    }

    /**
     * A negative click leaves the screen unchanged for every request code.
     */
    override fun onNegativeClick(requestCode: Int) {
        // do nothing
    }

    override fun onDismissed(requestCode: Int) {
        // do nothing
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Cells are expected to be EhrBottomSheetCellArgument, and any other subtype makes this
        // cast throw ClassCastException.
        val timestamp = (argument as EhrBottomSheetCellArgument).timestamp
        // NFC_CARD_ID (-1) is a marker carried in the timestamp field. Picking that cell opens the
        // add-card flow, and every other timestamp selects that EHR (selectItemById).
        if (timestamp == NFC_CARD_ID) {
            navigateToAddMedCard(this)
        } else {
            viewModel.ehrPresenter.selectItemById(timestamp)
        }
    }

    companion object {
        /**
         * Matched in onPositiveClick to open the add-card flow after the user confirms the info
         * dialog.
         */
        private const val REQUEST_CODE_NAVIGATE_TO_ADD_CARD: Int = 2374
        private const val NFC_CARD_ID: Long = -1L
    }
}
