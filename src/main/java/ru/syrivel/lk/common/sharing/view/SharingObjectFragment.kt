/*
 * Gives subclasses a fragment that offers share and download actions for an object through a
 * popup. Share goes to the router's openUrl; download calls openEmail and then starts a
 * write-storage permission request. The dialogs from that request route back through
 * onPositiveClick. File selection states observed from the router drive a progress dialog, a PDF
 * send intent or an error snackbar.
 */
package ru.syrivel.lk.common.sharing.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.util.showSharingPopup

import unnamed.ActivityPermissionRequester
import unnamed.AppointmentHelpers
import unnamed.BooleanResultCallback
import unnamed.FileSelectionState
import unnamed.MediaFileUtils
import unnamed.ProgressDialogHelper
import unnamed.Router
import unnamed.SharableObjectId
import unnamed.WriteStoragePermissionContract
import unnamed.launchIfPermitted
import unnamed.FragmentUtils2.Companion.showSnackbar
import unnamed.openAppSettings
import unnamed.showPermissionDialog
import unnamed.FragmentUtils2.Companion.showToastWithMargin

/**
 * Subclasses supply the Router; every router call here is skipped when getRouter returns null.
 */
abstract class SharingObjectFragment: BaseFragment(), InfoDialogFragment.InfoDialogListener  {

    /**
     * Insertion-ordered map exposed as a plain Java field and emptied in onDestroyView, so entries
     * do not outlive the view.
     */
    @JvmField
    val registeredItems = LinkedHashMap<Any, Any>()

    abstract fun getRouter(): Router?

    private fun showWritePermissionRationaleDialog() {
        // Id 20321 makes the positive button open the app settings in onPositiveClick.
        showPermissionDialog(
            this,
            20321,
            R.string.permission_rationale_download_result_2,
            R.string.permission_rationale_download_positive_button_2
        )
    }

    private fun showWritePermissionDeniedDialog() {
        // Id 20320 makes the positive button re-run downloadLauncher.
        showPermissionDialog(
            this,
            20320,
            R.string.permission_rationale_download_result_1,
            R.string.permission_rationale_download_positive_button_1
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties the subscription to the view; null emissions are
        // ignored.
        getRouter()?.createScreen()?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Selected and Idle hide the progress dialog before being handled, while Cancelled
            // instead shows it with the sharing-in-progress text.
            if (it != FileSelectionState.Cancelled) ProgressDialogHelper.hideProgressDialog(this)
            when (it) {
                is FileSelectionState.Cancelled -> ProgressDialogHelper.showProgressDialogByResId(
                    R.string.file_sharing_in_progress,
                    this,
                    false
                )
                is FileSelectionState.Selected ->
                    MediaFileUtils.toProviderUri(requireContext(), it.fileUri)?.let { fileUri ->
                        requireContext().startActivity(
                            Intent().apply {
                                // Sends the selected file as a PDF; nothing is started when
                                // toProviderUri returns null.
                                action = Intent.ACTION_SEND
                                // The read grant lets the receiving app open the content URI.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                putExtra(Intent.EXTRA_STREAM, fileUri)
                                type = "application/pdf"
                            }
                        )
                    }
                is FileSelectionState.Idle ->
                    showSnackbar(R.string.file_sharing_error, 0, null)
            }
        }
    }

    private fun onShareObjectClick(objectId: SharableObjectId, queryParam: String) {
        getRouter()?.openUrl(objectId, queryParam)
    }

    fun onDownloadObjectClick(objectId: SharableObjectId, queryParam: String) {
        getRouter()?.openEmail(objectId, queryParam)

        // launchIfPermitted gets the launcher and the rationale dialog, and runs after openEmail.
        launchIfPermitted(downloadLauncher, ::showWritePermissionRationaleDialog)
    }

    /**
     * The callback gets the denied-dialog function and a block that shows a download-started toast
     * with a 0.1f margin and then navigates back through the router.
     */
    private val downloadLauncher by ActivityPermissionRequester(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        BooleanResultCallback(::showWritePermissionDeniedDialog) {
            showToastWithMargin(R.string.file_download_started, 0.1f)

            getRouter()?.onBack()
        },
        WriteStoragePermissionContract(),
    )

    override fun onPositiveClick(dialogId: Int) {
        // 20320 and 20321 are the ids of the permission dialogs shown above
        when (dialogId) {
            2374 -> AppointmentHelpers.navigateToAddMedCard(this)
            20320 -> downloadLauncher.launch()
            20321 -> requireContext().openAppSettings()
        }
    }

    /**
     * A negative click or a dismissal only closes the dialog.
     */
    override fun onNegativeClick(dialogId: Int) {}
    override fun onDismissed(dialogId: Int) {}

    fun clearRegisteredItems() = registeredItems.clear()

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing after super empties registeredItems each time the view is torn down.
        clearRegisteredItems()
    }

    /**
     * Each popup action passes the id's text and the query parameter on to the share or download
     * handler.
     */
    fun displaySharingPopup(sharableObjectId: SharableObjectId, anchorView: View, queryParam: String) =
        showSharingPopup(sharableObjectId, anchorView, queryParam, { id, q -> onShareObjectClick(id.text, q) }, { id, q -> onDownloadObjectClick(id.text, q) })
}
