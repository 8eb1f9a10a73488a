/*
 * Shows the detail screen for one medical test result, built on a shared medical-info base
 * fragment. The result id comes from the parcelable in the fragment's arguments, and the base
 * class reads it through objectId. A lazily built list adapter routes cell events to this fragment
 * and to the injected view model. Image attachments open a preview screen, PDFs are fetched to a
 * URI and then opened in a reader, and any other type is downloaded. View lookups are cached by id
 * until the view is destroyed.
 */
package ru.syrivel.lk.analyzes.detail.view

import android.os.Parcelable
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.medicalinfo.preview.arguments.MedicalAttachmentImagePreviewArguments
import ru.syrivel.lk.common.medicalinfo.view.BaseMedicalInfoFragment
import ru.syrivel.lk.common.medicalinfo.view.adapter.BaseMedicalInfoAdapter
import ru.syrivel.lk.common.pdfreader.view.PdfReaderArguments
import ru.syrivel.lk.domain.attachment.medical.model.MedicalAttachment
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import unnamed.AnalysisAdapter
import ru.syrivel.lk.examinations.detail.view.text
import ru.syrivel.lk.examinations.detail.view.title
import unnamed.AnalyticsEvent
import unnamed.TokenRetriever
import unnamed.MedicalTestScreenViewModel
import unnamed.TransitNavigationStateStorage
import unnamed.FullMedicalInfoModel
import unnamed.MedicalInfoDraft

internal class AnalysisDetailFragment :
    BaseMedicalInfoFragment<MedicalTestScreenViewModel>() {

    @Inject
    override lateinit var viewModel: MedicalTestScreenViewModel

    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<AnalysisDetailFragment>

    @Inject
    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage

    /**
     * Holds views by id so repeated lookups skip findViewById; it is emptied in onDestroyView so
     * views from a destroyed hierarchy are not handed out again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    // Arguments are read from the fragment bundle under a key ending with "_ARG_KEY"
    private val argumentsLazy: Lazy<AnalysisDetailArguments> = lazy(LazyThreadSafetyMode.NONE) {
        // This is null when the fragment has no arguments bundle, and requireNotNull then throws
        // with the class name in its message. LazyThreadSafetyMode.NONE means the first read, such
        // as objectId, does this work with no locking.
        val parcelable: Parcelable? = arguments?.let { bundle ->
            TokenRetriever.getParcelableArgument(this, "_ARG_KEY", bundle)
        }
        requireNotNull(parcelable) {
            AnalysisDetailArguments::class.java.name + " not found in bundle"
        } as AnalysisDetailArguments
    }

    /**
     * The adapter is built on the first read of adapter. Bound references such as
     * viewModel::loadCells read viewModel at that moment, so injection must come first.
     */
    private val listAdapterLazy = lazy {
        AnalysisAdapter(
            ::handleDownloadButtonClick,
            viewModel::loadCells,
            ::showTableFilter,
            ::onSubheaderClick,
            viewModel::toggleCell,
            SubheaderCellAction(this)::invoke,
            ::handleGetConfidentialButtonClick,
            ::onAttachmentClick,
            resourcesManager = resourcesManager
        )
    }

    override fun onPositiveClick(buttonCode: Int) {
        when {
            // Only write-permission request codes go to the download delegate; every other button
            // code goes to the base handler.
            fileDownloader.isWritePermissionRequest(buttonCode) -> {
                fileDownloader.onPermissionResult(buttonCode)
            }
            else -> super.onPositiveClick(buttonCode)
        }
    }

    override fun getItemName(): String = getString(R.string.analyzes_result)

    /**
     * A cached view is returned first. Otherwise the current view is searched and only a non-null
     * result is cached, so this gives null before onCreateView or after the view is gone.
     */
    fun findCachedView(@IdRes viewId: Int): View? =
        viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also { view ->
            viewCache[viewId] = view
        }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun objectId(): String = argumentsLazy.value.id

    @StringRes
    override val titleRes: Int = R.string.analysis_detail_toolbar_title

    override fun getMedicalResultType(): MedicalResultType = MedicalResultType.MEDICAL_TEST

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after the base teardown so that it holds no references to the old
        // views.
        clearViewCache()
    }

    override fun dismissDialog() {
        // Rather than closing anything here, this marks the shared navigation state as checked.
        transitNavigationStateStorage.setChecked(true)
    }

    override val adapter: BaseMedicalInfoAdapter get() = listAdapterLazy.value

    private fun handleDownloadButtonClick() {
        // The whole result is downloaded by its id, with an empty string as the second argument.
        onDownloadObjectClick(objectId(), "")
    }

    /** A text cell's full-screen toggle opens its text (the recommendation screen) with the given event. */
    fun sendFullScreenDescriptionAnalytics(screenEvent: AnalyticsEvent, title: String, text: String) {
        openRecommendation(screenEvent, text, title)
    }

    /** The confidential cell's request button: the dialog asks for this analysis's result by its id, title and creation date. */
    private fun handleGetConfidentialButtonClick(draft: MedicalInfoDraft) {
        // The request model takes the result id from the arguments plus the draft's lastName and
        // birthDate.
        showConfidentialRequest(FullMedicalInfoModel(objectId(), draft.lastName, draft.birthDate))
    }

    private fun onAttachmentClick(attachment: MedicalAttachment) {
        when (attachment.type) {
            MedicalAttachment.Type.IMAGE -> {
                val arguments = MedicalAttachmentImagePreviewArguments(
                    id = argumentsLazy.value.id,
                    attachment = attachment
                )
                // The key passed here matches the preview fragment's argument key. The navigation
                // options and extras are both null.
                findNavController().navigate(
                    R.id.analysis_detail_to_attachment_preview,
                    bundleOf("MedicalAttachmentImagePreviewFragment_ARG_KEY" to arguments),
                    null,
                    null
                )
            }
            MedicalAttachment.Type.PDF -> {
                // This uses the view model's analysisId rather than the argument id. The same
                // metadata is then used to fetch the file and is also handed to the reader.
                val downloadMetadata = viewModel.analysisDetailsStore.downloadAttachment(
                    medicalRecordId = viewModel.analysisId,
                    attachment = attachment
                )
                // Navigation runs only inside the callback, after the delegate has resolved a file
                // URI.
                fileDownloader.fetchFileUri(
                    file = downloadMetadata,
                    callback = { uri ->
                        val arguments = PdfReaderArguments(
                            pdfFileUri = uri,
                            downloadMetadata = downloadMetadata
                        )
                        findNavController().navigate(
                            R.id.analysis_detail_to_pdf_preview,
                            bundleOf("PdfReaderFragment_ARG_KEY" to arguments),
                            null,
                            null
                        )
                    }
                )
            }
            else -> {
                // Attachments that are neither an image nor a PDF are only downloaded, and no
                // screen is opened for them.
                val downloadMetadata = viewModel.analysisDetailsStore.downloadAttachment(
                    medicalRecordId = viewModel.analysisId,
                    attachment = attachment
                )
                fileDownloader.downloadFile(downloadMetadata)
            }
        }
    }
}
