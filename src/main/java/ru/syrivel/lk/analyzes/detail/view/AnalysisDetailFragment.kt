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
import unnamed.FragmentArguments
import unnamed.MedicalTestScreenViewModel
import unnamed.TransitNavigationStateStorage

internal class AnalysisDetailFragment :
    BaseMedicalInfoFragment<MedicalTestScreenViewModel>() {

    @Inject
    override lateinit var viewModel: MedicalTestScreenViewModel

    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<AnalysisDetailFragment>

    @Inject
    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage

    private val viewCache = mutableMapOf<Int, View>()

    // Arguments are read from the fragment bundle under a key ending with "_ARG_KEY"
    private val argumentsLazy: Lazy<AnalysisDetailArguments> = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy above uses LazyThreadSafetyMode.NONE, which adds no locking. Concurrent first
        // reads could each run this block.
        val parcelable: Parcelable? = arguments?.let { bundle ->
            FragmentArguments.getParcelable(this, "_ARG_KEY", bundle)
        }
        // Throws IllegalArgumentException, naming the arguments class, when the bundle or its
        // entry is missing. This happens on the first read of argumentsLazy, such as
        // getDownloadId.
        requireNotNull(parcelable) {
            AnalysisDetailArguments::class.java.name + " not found in bundle"
        } as AnalysisDetailArguments
    }

    /**
     * Built on first getListAdapter call. It reads viewModel, so it must not be touched before
     * injection.
     */
    private val listAdapterLazy = lazy {
        AnalysisAdapter(
            ::handleDownloadButtonClick,
            viewModel::reload,
            ::showTableFilterBottomSheet,
            ::handleShowAllTableResultsClick,
            viewModel::togglePropertiesExpansion,
            { subheaderCell ->
                sendFullScreenDescriptionAnalytics(
                    AnalyticsEventsFactory.Companion,
                    subheaderCell.title,
                    subheaderCell.text
                )
            },
            ::handleGetConfidentialButtonClick,
            ::onAttachmentClick,
            resourcesManager = resourcesManager
        )
    }

    override fun onPositiveClick(buttonCode: Int) {
        when {
            // Only the downloader's write-permission codes are handled here. All other button
            // codes go to the base fragment.
            fileDownloader.isWritePermissionRequest(buttonCode) -> {
                fileDownloader.onPermissionResult(buttonCode)
            }
            else -> super.onPositiveClick(buttonCode)
        }
    }

    override fun getResultTitle(): String = getString(R.string.analyzes_result)

    /**
     * Only found views are cached. A miss returns null and is looked up again on the next call, so
     * a view added later can still be found.
     */
    override fun findCachedView(@IdRes viewId: Int): View? =
        viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also { view ->
            viewCache[viewId] = view
        }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getDownloadId(): String = argumentsLazy.value.downloadId

    @StringRes
    override fun getToolbarTitleRes(): Int = R.string.analysis_detail_toolbar_title

    override fun getResultType(): MedicalResultType = MedicalResultType.MEDICAL_TEST

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache holds views of the destroyed hierarchy, so it is emptied here. Otherwise a
        // recreated view would get stale instances back.
        clearViewCache()
    }

    override fun dismissDialog() {
        // Closes nothing itself. It only marks the transit navigation state as checked.
        transitNavigationStateStorage.setChecked(true)
    }

    override fun getListAdapter(): BaseMedicalInfoAdapter = listAdapterLazy.value

    private fun handleDownloadButtonClick() {
        onDownloadObjectClick(getDownloadId(), "")
    }

    private fun onAttachmentClick(attachment: MedicalAttachment) {
        when (attachment.type) {
            MedicalAttachment.Type.IMAGE -> {
                val arguments = MedicalAttachmentImagePreviewArguments(
                    referenceId = argumentsLazy.value.downloadId,
                    attachment = attachment
                )
                findNavController().navigate(
                    R.id.analysis_detail_to_attachment_preview,
                    bundleOf("MedicalAttachmentImagePreviewFragment_ARG_KEY" to arguments),
                    null,
                    null
                )
            }
            MedicalAttachment.Type.PDF -> {
                val downloadMetadata = viewModel.analysisDetailsStore.toDownloadMetadata(
                    recourseId = viewModel.analysisId,
                    attachment = attachment
                )
                // Navigation to the reader happens only in onSuccess. If fetching the file URI
                // fails, the screen stays where it is.
                fileDownloader.fetchFileUri(
                    fileDownloadMetadata = downloadMetadata,
                    onSuccess = { uri ->
                        val arguments = PdfReaderArguments(
                            uri = uri,
                            metadata = downloadMetadata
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
                // Attachments that are neither images nor PDFs are downloaded, not previewed.
                val downloadMetadata = viewModel.analysisDetailsStore.toDownloadMetadata(
                    recourseId = viewModel.analysisId,
                    attachment = attachment
                )
                fileDownloader.downloadFile(downloadMetadata)
            }
        }
    }
}
