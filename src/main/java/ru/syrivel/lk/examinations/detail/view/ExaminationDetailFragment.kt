/*
 * Shows one examination's result on the shared medical-info screen and routes the screen's cell
 * and attachment actions. The adapter's callbacks go either to the view model (loading and
 * expanding cells) or to this fragment's handlers, which open dialogs, start downloads or navigate
 * to preview screens. The examination id from the screen arguments serves as both the object id
 * and the download id. The view model, the navigation-state storage and the file downloader are
 * lateinit, so they must be assigned before the adapter is first built or any click arrives.
 */
package ru.syrivel.lk.examinations.detail.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.preview.arguments.MedicalAttachmentImagePreviewArguments
import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment
import ru.syrivel.lk.common.pdfreader.view.PdfReaderArguments
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment.Type as MedicalAttachmentType
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import unnamed.ExaminationLoadDelegate
import unnamed.TokenRetriever
import unnamed.MedicalAttachmentInfoAdapter
import unnamed.TransitNavigationStateStorage
import unnamed.AnalyticsEvent
import unnamed.FullMedicalInfoModel
import unnamed.MedicalInfoDraft

class ExaminationDetailFragment : BaseMedicalInfoFragment<ExaminationLoadDelegate>() {
    override lateinit var viewModel: ExaminationLoadDelegate
    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage

    override val titleRes: Int = R.string.examination_detail_toolbar_title

    // Screen arguments are stored in the fragment bundle under a key ending with "_ARG_KEY"
    private val arguments: ExaminationDetailArguments by lazy(LazyThreadSafetyMode.NONE) {
        // With no bundle, or no parcelable under the key, the value is null and requireNotNull
        // throws IllegalArgumentException naming the arguments class; the lazy mode uses no
        // locking.
        val parcelable = getArguments()?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) {
            ExaminationDetailArguments::class.java.name + " not found in bundle"
        } as ExaminationDetailArguments
    }

    lateinit var fileDownloader: DownloadFileFragmentDelegate<ExaminationDetailFragment>

    /**
     * Built on first access, so viewModel must already be assigned; the bound references capture
     * that view model instance, and one binder instance is created here for the fullscreen toggle.
     */
    override val adapter: MedicalAttachmentInfoAdapter by lazy {
        MedicalAttachmentInfoAdapter(
            cellsAction = viewModel::loadCells,
            filterAction = ::handleDownloadButtonClick,
            onFilterClick = ::showTableFilter,
            onShowAllTableResultsClick = ::onSubheaderClick,
            onExpandPropertiesClick = viewModel::toggleCell,
            onFullscreenToggleClick = SubheaderCellBinder(this)::invoke,
            onDraftClick = ::handleGetConfidentialButtonClick,
            onAttachmentClick = ::onAttachmentClick,
            resourcesManager = resourcesManager,
        )
    }

    /**
     * The first read of this triggers the bundle lookup above.
     */
    val downloadId: String
        get() = arguments.examinationId

    override fun getMedicalResultType(): MedicalResultType =
        MedicalResultType.EXAM

    val screenTitle: String
        get() = getString(R.string.exam_result)

    override fun objectId(): String = downloadId

    override fun getItemName(): String = screenTitle

    /**
     * The confidential cell's request button: the dialog asks for this examination's result by its
     * id, title and creation date.
     */
    private fun handleGetConfidentialButtonClick(draft: MedicalInfoDraft) {
        // The request carries the examination id together with the draft's last name and birth
        // date.
        showConfidentialRequest(FullMedicalInfoModel(downloadId, draft.lastName, draft.birthDate))
    }

    /** A text cell's full-screen toggle opens its text (the recommendation screen) with the given event. */
    fun handleTextFullScreenClick(screenEvent: AnalyticsEvent, title: String, text: String) {
        openRecommendation(screenEvent, text, title)
    }

    private fun handleDownloadButtonClick() {
        // Only the examination id identifies what to download; there is no per-file id here.
        onDownloadObjectClick(downloadId, "")
    }

    private fun onAttachmentClick(attachment: MedicalAttachment) {
        // Only PDF and IMAGE get previews; every other type, including any added later, falls to a
        // plain download.
        when (attachment.type) {
            MedicalAttachmentType.PDF -> {
                // Metadata uses the view model's examination id, not the one from the arguments.
                val metadata = viewModel.source.toDownloadMetadata(viewModel.examinationId, attachment)
                // Navigation happens only inside the callback, once a local URI for the PDF
                // exists; both the URI and the metadata go to the reader.
                fileDownloader.fetchFileUri(metadata) { pdfUri ->
                    val pdfViewerArguments = PdfReaderArguments(pdfUri, metadata)
                    findNavController().navigate(
                        R.id.examination_detail_to_pdf_preview,
                        bundleOf("PdfReaderFragment_ARG_KEY" to pdfViewerArguments),
                        null,
                        null
                    )
                }
            }
            MedicalAttachmentType.IMAGE -> {
                // Images are not downloaded first; the preview gets the examination id from the
                // arguments and the attachment itself.
                findNavController().navigate(
                    R.id.examination_detail_to_attachment_preview,
                    bundleOf(
                        "MedicalAttachmentImagePreviewFragment_ARG_KEY" to
                            MedicalAttachmentImagePreviewArguments(arguments.examinationId, attachment)
                    ),
                    null,
                    null
                )
            }
            else -> {
                val metadata = viewModel.source.toDownloadMetadata(viewModel.examinationId, attachment)
                fileDownloader.downloadFile(metadata)
            }
        }
    }

    override fun dismissDialog() {
        // Only sets the flag and does not call the base implementation.
        transitNavigationStateStorage.isTransitFromPersonalInfo = true
    }

}
