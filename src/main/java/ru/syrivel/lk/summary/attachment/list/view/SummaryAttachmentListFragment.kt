/*
 * Shows a screen listing the summary's attachments and lets the user open, upload or remove them.
 * The view model's live data drives the list, the messages and a counter that switches the hint
 * and the upload button. PDF items are downloaded first and then opened in a reader, while other
 * items go to an image preview. Removal asks for confirmation in a dialog, and the dialog's
 * positive click starts the removal on the io scheduler with results handled on main. Every resume
 * reloads the list.
 */
package ru.syrivel.lk.summary.attachment.list.view

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_summary_attachment_list.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.clinic.model.ClinicLambdaFunction
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.pdfreader.view.PdfReaderArguments
import ru.syrivel.lk.common.view.dialogs.extensions.InfoDialogDataArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoWithArgsDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoWithArgsDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.debug.view.ListResultConsumer
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel
import ru.syrivel.lk.summary.attachment.list.view.args.SummaryAttachmentListArguments
import ru.syrivel.lk.summary.attachment.preview.view.args.SummaryAttachmentPreviewArguments
import ru.syrivel.lk.summary.common.view.args.RemoveAttachmentDialogArguments
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments
import unnamed.DelegatesAdapter
import unnamed.FragmentResultConsumer
import unnamed.ActionDispatcher3
import unnamed.SwitchingConsumer2
import unnamed.prepareDialogTransaction
import unnamed.getParcelableArgument
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

class SummaryAttachmentListFragment : BaseFragment(),
    InfoWithArgsDialogFragment.Listener,
    InfoDialogFragment.InfoDialogListener {

    companion object {
        /**
         * Request codes tell dialog callbacks apart: onPositiveClick with an argument acts only on
         * 2375, and onPositiveClick without one acts only on 2376.
         */
        private const val REMOVE_ATTACHMENT_REQUEST_CODE = 2375
        private const val RELOAD_REQUEST_CODE = 2376
    }

    override val layoutResId = R.layout.fragment_summary_attachment_list

    @Inject
    lateinit var viewModel: SummaryAttachmentListViewModel

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summaryAttachmentListAdapter: DelegatesAdapter

    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<SummaryAttachmentListFragment>

    /**
     * Resolved on first read from the bundle under "_ARG_KEY". Missing arguments or a missing
     * value make requireNotNull throw IllegalArgumentException.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) getParcelableArgument<SummaryAttachmentListArguments?>(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) {
            SummaryAttachmentListArguments::class.java.name + " not found in bundle"
        } as SummaryAttachmentListArguments
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed rather than when the fragment is.
        viewModel.attachmentsLiveData.observe(viewLifecycleOwner, ListResultConsumer(this, 1))
        viewModel.messagesLiveData.observe(viewLifecycleOwner, FragmentResultConsumer(this, 1))
        // For example, a count of 0 leaves the hint gone and shows the button with the appointment
        // upload text, 2 shows the button with the generic title, and 3 shows only the hint. A
        // count above 3 hides both views, and a null count leaves them unchanged.
        viewModel.attachmentCountLiveData.observe(viewLifecycleOwner) { countAttachment ->
            if (countAttachment != null) {
                val viewByIdRequest = summaryAttachmentListHintTextView
                viewByIdRequest.setVisibleOrGone(countAttachment == 3)

                val viewByIdRequest2 = summaryAttachmentListUploadButton
                viewByIdRequest2.setVisibleOrGone(countAttachment < 3)

                viewByIdRequest2.text = if (countAttachment == 0) getString(R.string.upload_documents_from_appointment) else getString(R.string.upload_documents_title)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }

        // The analytics source is APPOINTMENT_DETAILS only when the screen was opened from
        // APPOINTMENTS, and RESULTS otherwise. The current count goes along and is null if no
        // value has been emitted yet.
        summaryAttachmentListUploadButton.setOnClick {
            val uploadArguments = SummaryAttachmentUploadArguments(
                if (args.source == AnalyticsEventsFactory.SummaryAttachmentListOpenSource.APPOINTMENTS) {
                    AnalyticsEventsFactory.SummaryUploadAttachmentsSource.APPOINTMENT_DETAILS
                } else {
                    AnalyticsEventsFactory.SummaryUploadAttachmentsSource.RESULTS
                },
                viewModel.attachmentCountLiveData.value
            )
            findNavController().navigate(
                R.id.action_summary_attachment_list_to_attachment_upload,
                bundleOf("SummaryAttachmentUploadFragment_ARG_KEY" to uploadArguments)
            )
        }

        // The adapter receives three callbacks: an item click with id and name, a remove request
        // with the cell, and the view model's loadResults.
        summaryAttachmentListAdapter = DelegatesAdapter(
            { imageId: Long, imageName: String ->
                if (imageName.endsWith("pdf")) {
                    val summaryPdfUrl = viewModel.summaryNavigator.getAttachmentUrl(imageId)
                    val fileMetadata = FileDownloadMetadata(summaryPdfUrl.toUri(), "application/pdf", imageName)
                    // Navigation happens only inside the callback, once the delegate has produced
                    // a local URI for the downloaded file.
                    fileDownloader.fetchFileUri(fileMetadata) { pdfUri ->
                        findNavController().navigate(
                            R.id.action_summary_attachment_list_to_attachment_pdf_preview,
                            bundleOf("PdfReaderFragment_ARG_KEY" to PdfReaderArguments(pdfUri, fileMetadata))
                        )
                    }
                } else {
                    findNavController().navigate(
                        R.id.action_summary_attachment_list_to_attachment_preview,
                        bundleOf("SummaryAttachmentPreviewImageFragment_ARG_KEY" to SummaryAttachmentPreviewArguments(imageId, imageName))
                    )
                }

            },
            { cell ->
                val removeArguments = RemoveAttachmentDialogArguments(cell.id, cell.executionDate, cell.uploadingDate)
                // The dialog is hosted by the child fragment manager and carries the cell's id and
                // dates as its argument, so the positive click can hand them back.
                val manager = childFragmentManager
                val dialogArguments = InfoWithArgsDialogArguments(
                    getString(R.string.upload_documents_delete_confirm_text),
                    null,
                    null,
                    getString(R.string.upload_documents_delete_confirm),
                    getString(R.string.no),
                    REMOVE_ATTACHMENT_REQUEST_CODE,
                    true,
                    true,
                    R.color.second_accent,
                    R.color.text_dangerous_action,
                    true,
                    removeArguments
                )
                // Диалог показывается, только если он ещё не добавлен
                val fragment = manager.findFragmentByTag("InfoWithArgsDialogFragment_TAG")
                    ?: InfoWithArgsDialogFragment::class.java.newInstance()
                // A fragment created through reflection needs a no-argument constructor, and the
                // arguments reach it only through the prepared transaction.
                if (fragment is DialogFragment && !fragment.isAdded) {
                    val transaction = prepareDialogTransaction(
                        fragment,
                        bundleOf("InfoWithArgsDialogFragment_ARG_KEY" to dialogArguments),
                        manager
                    )
                    transaction.add(fragment, "InfoWithArgsDialogFragment_TAG")
                    transaction.commit()
                }

            },
            viewModel::loadResults
        )

        summaryAttachmentListRecyclerView.apply {
            adapter = summaryAttachmentListAdapter
            layoutManager = LinearLayoutManager(requireContext())

            // Если загрузка прошла успешно, то страница должна быть выскроллена вверх.
            val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
            // The flag is reset after scrolling, so later returns to this screen keep their scroll
            // position.
            if (savedStateHandle?.getLiveData<Boolean?>("success_upload_saved_state")?.value == true) {
                scrollToPosition(0)
                savedStateHandle?.set("success_upload_saved_state", false)
            }
        }
    }

    override fun onPositiveClick(requestCode: Int, argument: InfoDialogDataArgument?) {
        when (requestCode) {
            REMOVE_ATTACHMENT_REQUEST_CODE -> {
                // This local value shadows the fragment's args property. Any argument of another
                // type is ignored without removing anything.
                val args = argument as? RemoveAttachmentDialogArguments
                if (args != null) {
                    val model = viewModel
                    // The removal is keyed by the dialog argument's timestamp. Work is subscribed
                    // on io and observed on main, so the consumers run on the UI thread.
                    val removal = model.attachmentSource.value.removeAttachment(args.timestamp)
                        .observeOn(model.schedulerProvider.main())
                        .subscribeOn(model.schedulerProvider.io())
                    val observer = ConsumerSingleObserver(SwitchingConsumer2(12, model), ActionDispatcher3(12, model))
                    io.reactivex.internal.operators.single.SingleMap(removal, ClinicLambdaFunction(8, args))
                        .subscribe(observer)
                    // The observer is registered with the view model through untilCleared, which
                    // ties the removal request to the view model and not to this view.
                    model.untilCleared(observer)
                }
            }
        }
    }

    override fun onPositiveClick(requestCode: Int) {
        if (requestCode == RELOAD_REQUEST_CODE) {
            // Any other request code is ignored.
            viewModel.loadResults()
        }
    }

    /**
     * The remaining listener methods are required by the two dialog interfaces and are
     * intentionally empty, so negative clicks, dismissals and cancels do nothing.
     */
    override fun onNegativeClick(requestCode: Int) {
    }

    override fun onDismissed(requestCode: Int) {
    }

    override fun onResume() {
        // Загрузка документов выполняется при возврате в fragment
        super.onResume()
        // This also reloads after returning from upload, preview or the PDF reader, so the list
        // reflects changes made there.
        viewModel.loadResults()
    }

    override fun onCancel() {
    }

    override fun onNegativeClick() {
    }
}
