/*
 * Shows a medical record attachment as a zoomable image loaded from a URL built from the fragment
 * arguments, and lets the user download the same attachment from the toolbar menu. onViewCreated
 * subscribes the image load: success hides the progress bar, and failure hides it and shows an
 * error dialog with request code 6654. A positive click on that dialog navigates up, while a
 * positive click for the downloader's permission request goes to the downloader. Bottom navigation
 * is hidden in onViewCreated and shown again in onDestroy.
 */
package ru.syrivel.lk.common.medicalinfo.preview.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.github.chrisbanes.photoview.PhotoView
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.medicalinfo.preview.arguments.MedicalAttachmentImagePreviewArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate
import unnamed.DispatchingConsumer
import unnamed.ImageLoadConsumer
import unnamed.MedicalAttachmentDownloadViewModel
import unnamed.MedicalAttachmentImageDelegate
import unnamed.ViewUtils
import unnamed.ValueFunction
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.showDefaultCloseDialog
import unnamed.resolve
import unnamed.setBackButtonVisible
import unnamed.setTitleRes

class MedicalAttachmentImagePreviewFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    override val layoutResId = R.layout.fragment_medical_attachment_image_preview

    companion object {
        const val ZERO = 0
    }

    override val menuResId = R.menu.menu_download_only

    @Inject
    lateinit var imageDelegate: MedicalAttachmentImageDelegate

    @Inject
    lateinit var fileDownloader: DownloadFileFragmentDelegate<MedicalAttachmentImagePreviewFragment>

    @Inject
    lateinit var viewModel: MedicalAttachmentDownloadViewModel

    /**
     * Read lazily from the arguments bundle under "_ARG_KEY". If the bundle or the parcelable is
     * absent, first access throws IllegalArgumentException naming the arguments class. NONE means
     * no locking, so it must be read from a single thread.
     */
    val args by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { getParcelableArgument<MedicalAttachmentImagePreviewArguments>(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) {
            MedicalAttachmentImagePreviewArguments::class.java.name + " not found in bundle"
        } as MedicalAttachmentImagePreviewArguments
    }

    /**
     * Download metadata comes from the record id and attachment in the arguments. False is
     * returned for every item, including the download action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_action_download_only) {
            val metadata = viewModel.metadataFactory.createMetadata(
                medicalRecordId = args.medicalRecordId,
                attachment = args.attachment,
            )
            fileDownloader.downloadFile(metadata)
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewUtils.findNavHostProvider(this)?.setBottomNavVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.medicalAttachmentToolbar)
        setupToolbar(toolbar) {
            setBackButtonVisible(true)
            setTitleRes(R.string.empty)
        }

        val delegate = imageDelegate
        val medicalRecordId = args.medicalRecordId
        val attachmentId = args.attachment.id
        val photoView = view.findViewById<PhotoView>(R.id.medicalAttachmentImagePreviewView)
        val onLoad: () -> Unit = ::onLoadImage
        val onError = object : ValueFunction<Throwable, Unit> { override fun invoke(p1: Throwable) = onImageError(p1) }
        // For example, medicalRecordId 42 and attachment id 7 give
        // "medical-record-attachment/medical-records/42/attachments/7". %2$d needs an integral id,
        // or format throws.
        val url = "medical-record-attachment/medical-records/%1\$s/attachments/%2\$d"
            .format(medicalRecordId, attachmentId)
        // The relative path goes through urlResolver before the repository loads it.
        val image = delegate.repository.loadImage(delegate.urlResolver.resolve(url))
        // Success is handled by ImageLoadConsumer, which gets the PhotoView and onLoad. onError is
        // given to both consumers.
        val observer = ConsumerSingleObserver(
            ImageLoadConsumer(this, photoView, onError, onLoad),
            DispatchingConsumer(8, onError)
        )
        image.subscribe(observer)
        addLifecycleListener(observer)

        ViewUtils.findNavHostProvider(this)?.setBottomNavVisible(false)
    }

    private fun onLoadImage() {
        requireView().findViewById<ProgressBar>(R.id.medicalAttachmentLoaderView).setGone()
    }

    private fun onImageError(error: Throwable) {
        requireView().findViewById<ProgressBar>(R.id.medicalAttachmentLoaderView).setGone()
        // NoConnectionException selects the no-connection texts. Any other error selects the
        // generic attachment error texts.
        val (title, description) = when (error) {
            is NoConnectionException ->
                R.string.zero_data_no_connection_title to
                    R.string.zero_data_no_connection_content
            else ->
                R.string.medical_attachment_error_title to
                    R.string.medical_attachment_error_description
        }
        // Request code 6654 is how onPositiveClick recognises this dialog.
        showDefaultCloseDialog(
            requestCode = 6654,
            title = getString(title),
            message = getString(description),
            positiveButtonTitle = getString(R.string.ok),
        )
    }

    override fun onPositiveClick(requestCode: Int) {
        // The downloader's permission request is checked first, and only otherwise is 6654 tested.
        if (fileDownloader.isWritePermissionRequest(requestCode)) {
            fileDownloader.onPermissionResult(requestCode)
        } else if (requestCode == 6654) {
            findNavController().navigateUp()
        }
    }

    /**
     * Negative clicks and dismissals do nothing, so closing the error dialog without OK leaves the
     * screen open.
     */
    override fun onNegativeClick(requestCode: Int) = Unit
    override fun onDismissed(requestCode: Int) = Unit
}
