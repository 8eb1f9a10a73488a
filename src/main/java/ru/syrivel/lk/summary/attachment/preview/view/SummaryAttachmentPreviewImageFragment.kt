/*
 * Shows one attachment as a full-screen image, taking its name and id from the fragment arguments.
 * onViewCreated builds an image Single from the attachment URL and subscribes a
 * ConsumerSingleObserver that holds both callbacks. Either callback hides the loader; errors also
 * show a dialog whose OK button navigates up. Bottom navigation is hidden on view creation and on
 * every resume, and restored only in onDestroy.
 */
package ru.syrivel.lk.summary.attachment.preview.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import renrerel.kotlin.exceptions.NoConnectionException
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_summary_attachment_preview.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.summary.attachment.preview.view.args.SummaryAttachmentPreviewArguments
import unnamed.AttachmentUrlProvider
import unnamed.CoreUtils
import unnamed.DispatchingConsumer
import unnamed.ImageLoadConsumer
import unnamed.findNavController
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.ValueFunction
import unnamed.setGone
import unnamed.showDefaultCloseDialog

class SummaryAttachmentPreviewImageFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {
    companion object {
        /**
         * Every load-error dialog uses this request code, whatever the error type, so
         * onPositiveClick navigates up after both kinds of failure.
         */
        private const val RC_NO_CONNECTION = 1000
    }

    override val layoutResId: Int = R.layout.fragment_summary_attachment_preview

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation again when returning to this screen; the ?. call skips it
        // when findNavHostProvider returns null.
        findNavHostProvider()?.setBottomNavigationVisible(false)
    }

    // The bottom navigation hidden for the preview comes back when the preview is left.
    override fun onDestroy() {
        super.onDestroy()
        findNavHostProvider()?.setBottomNavigationVisible(true)
    }

    /**
     * Built on first access, which is in onViewCreated. A missing bundle or no parcelable under
     * "_ARG_KEY" fails requireNotNull with the class-name message; a parcelable of another type
     * fails the cast.
     */
    private val argsLazy by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) {
            SummaryAttachmentPreviewArguments::class.java.name + " not found in bundle"
        } as SummaryAttachmentPreviewArguments
    }

    /**
     * Must be injected before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var photoDelegate: AttachmentUrlProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
            setTitle(argsLazy.attachmentName)
        }

        val attachmentIdKey: Long = argsLazy.attachmentId

        val imageView = summaryAttachmentPreviewImageView

        val successCallback = ::onLoadSuccess

        val errorCallback = object : ValueFunction<Throwable?, Unit> { override fun invoke(p1: Throwable?) = onLoadError(p1) }

        // Nothing is requested yet; loading starts only at the subscribe call below.
        val imageSingle = photoDelegate.glide.buildWithToken(photoDelegate.getAttachmentUrl(attachmentIdKey))
        // The same errorCallback goes to both ImageLoadConsumer and DispatchingConsumer, so either
        // failure path ends in the error dialog.
        val observer = ConsumerSingleObserver(
                ImageLoadConsumer(this, imageView, errorCallback, successCallback),
                DispatchingConsumer(8, errorCallback))
        imageSingle.subscribe(observer)
        addLifecycleListener(observer)
        findNavHostProvider()?.setBottomNavigationVisible(false)

    }

    private fun onLoadSuccess() {
        summaryAttachmentPreviewLoaderView.setGone()
    }

    /**
     * A NoConnectionException gets the no-connection texts. Any other throwable, and also null,
     * gets the file-not-available texts. A null is not logged.
     */
    private fun onLoadError(throwable: Throwable?) {
        summaryAttachmentPreviewLoaderView.setGone()
        val (titleResId, messageResId) = when (throwable) {
            is NoConnectionException -> R.string.zero_data_no_connection_title to R.string.zero_data_no_connection_content
            else -> R.string.upload_documents_file_not_available to R.string.upload_documents_file_not_available_text
        }
        if (throwable != null) {
            CoreUtils.logThrowable("Attachment error", throwable)
        }

        showDefaultCloseDialog(
                requestCode = RC_NO_CONNECTION,
                title = getString(titleResId),
                message = getString(messageResId),
                positiveButtonTitle = getString(R.string.ok))
    }

    /**
     * Dialogs with other request codes leave the screen as it is.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            RC_NO_CONNECTION -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Dismissing the error dialog keeps the user here, with the loader hidden and no image.
     */
    override fun onDismissed(requestCode: Int) {}

    override fun onNegativeClick(requestCode: Int) {}
}
