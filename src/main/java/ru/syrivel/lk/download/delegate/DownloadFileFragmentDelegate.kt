/*
 * Lets a fragment download a file only after write-storage permission is granted, and shows the
 * dialogs around that permission. downloadFile stores the file metadata in the DownloadDelegate,
 * then the permission launcher either continues the download through onStorageGranted or, on
 * refusal, shows a dialog that leads to app settings. The rationale and denied dialogs carry two
 * private result codes, which the fragment can test with isWritePermissionRequest and pass to
 * onPermissionResult. fetchFileUri observes the delegate's state to deliver a Uri, and the
 * delegate is released when the fragment is destroyed.
 */
package ru.syrivel.lk.download.delegate

import android.Manifest
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import renrerel.kotlin.exceptions.NoConnectionException
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.extensions.ErrorDialogFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.domain.download.model.FileDownloadMetadata
import unnamed.ActivityPermissionRequester
import unnamed.BooleanResultCallback
import unnamed.BundleFactory
import unnamed.CommonHelpers.Companion.showInfoDialogFromResources
import unnamed.DownloadDelegate
import unnamed.FileDownloadHandler
import unnamed.FileState
import unnamed.FragmentUtils2.Companion.showToastWithMargin
import unnamed.MarkerInterface
import unnamed.WriteStoragePermissionContract
import unnamed.launchIfPermitted
import unnamed.openAppSettings
import unnamed.prepareDialogTransaction

class DownloadFileFragmentDelegate<T>(
    val fragment: T,
    val downloadFileDelegate: DownloadDelegate,
) : MarkerInterface where T : Fragment, T : InfoDialogFragment.InfoDialogListener {

    /**
     * Registers this object so the ON_DESTROY handler below runs with the fragment's lifecycle.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    /**
     * On grant, a toast is shown and the delegate continues with the metadata set earlier; on
     * refusal, the denied dialog offers the settings screen.
     */
    private val downloadLauncher by ActivityPermissionRequester(
        owner = fragment,
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        launcher = BooleanResultCallback(
            onFalseCallback = ::showWritePermissionDeniedDialog,
            onTrueCallback = {
                fragment.showToastWithMargin(
                    R.string.file_download_started,
                    0.0f,
                )
                downloadFileDelegate.onStorageGranted()
            },
        ),
        contract = WriteStoragePermissionContract(),
    )

    fun downloadFile(file: FileDownloadMetadata) {
        // Metadata must be set before the launch, because the grant callback calls
        // onStorageGranted without passing the file.
        downloadFileDelegate.setMetadata(file)
        fragment.launchIfPermitted(
            launcher = downloadLauncher,
            onPermissionDenied = ::showWritePermissionRationaleDialog,
        )
    }

    fun onPermissionResult(
        requestCode: Int,
    ) {
        // The rationale dialog's code repeats the permission request, the denied dialog's code
        // opens app settings, and any other code is ignored.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                downloadLauncher.launch()
            }

            SETTINGS_REQUEST_CODE -> {
                fragment.requireContext().openAppSettings()
            }
        }
    }

    @JvmName("isWritePermissionRequestCode")
    fun isWritePermissionRequest(requestCode: Int) = requestCode.isWritePermissionRequest()

    fun fetchFileUri(file: FileDownloadMetadata, callback: (Uri) -> Unit) {
        // While the state is FileState.Empty, nothing is observed or downloaded, so the callback
        // is never called.
        if (downloadFileDelegate.state.value is FileState.Empty) return
        val handler = FileDownloadHandler(
            this,
            callback,
        )
        // Observation is bound to the view lifecycle, so this needs a live view; it starts before
        // download so that state changes from the download are seen.
        downloadFileDelegate.state.observe(fragment.viewLifecycleOwner, handler)
        downloadFileDelegate.download(file)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        downloadFileDelegate.release()
    }

    fun showErrorDialog(e: Throwable?) {
        // NoConnectionException picks the no-connection texts; any other error, or null, falls
        // back to the generic attachment error texts.
        val (title, message) = when (e) {
            is NoConnectionException -> {
                Pair(
                    R.string.zero_data_no_connection_title,
                    R.string.zero_data_no_connection_content,
                )
            }

            else -> {
                Pair(
                    R.string.medical_attachment_error_title,
                    R.string.medical_attachment_error_description,
                )
            }
        }

        fragment.showInfoDialogFromResources(
            requestCode = -1,
            titleRes = title,
            messageRes = message,
            positiveButtonTitleRes = R.string.ok,
        )
    }

    private fun showWritePermissionRationaleDialog() {
        val manager = fragment.childFragmentManager
        // Result code PERMISSION_REQUEST_CODE makes onPermissionResult relaunch the permission
        // request when this dialog reports back.
        val arguments = InfoDialogArguments(
            title = fragment.getString(R.string.permission_download_file_rationale_dialog_title),
            message = fragment.getString(R.string.permission_download_file_rationale_dialog_message),
            positiveButtonText = fragment.getString(R.string.permission_download_file_rationale_ok),
            negativeButtonText = fragment.getString(R.string.cancel),
            content = null,
            resultCode = PERMISSION_REQUEST_CODE,
        )
        // Reuse an already attached error dialog, otherwise create a new one
        val dialog = manager.findFragmentByTag("ErrorDialogFragment_TAG")
            ?: ErrorDialogFragment::class.java.newInstance()
        // A dialog already added under the tag is left as it is, without the new arguments, so at
        // most one copy is shown.
        if (dialog is DialogFragment && !dialog.isAdded) {
            val transaction = prepareDialogTransaction(
                dialog,
                BundleFactory.bundleOf(Pair("ErrorDialogFragment_ARG_KEY", arguments)),
                manager,
            )
            transaction.add(dialog, "ErrorDialogFragment_TAG")
            transaction.commit()
        }
    }

    private fun showWritePermissionDeniedDialog() {
        val manager = fragment.childFragmentManager
        // SETTINGS_REQUEST_CODE routes this dialog's result through onPermissionResult to
        // openAppSettings.
        val arguments = InfoDialogArguments(
            title = fragment.getString(R.string.permission_dialog_access_denied_title),
            message = fragment.getString(R.string.permission_download_file_denied_dialog_message),
            positiveButtonText = fragment.getString(R.string.permission_dialog_setting_button),
            negativeButtonText = fragment.getString(R.string.cancel),
            content = null,
            resultCode = SETTINGS_REQUEST_CODE,
        )
        // Reuse an already attached error dialog, otherwise create a new one
        val dialog = manager.findFragmentByTag("ErrorDialogFragment_TAG")
            ?: ErrorDialogFragment::class.java.newInstance()
        if (dialog is DialogFragment && !dialog.isAdded) {
            val transaction = prepareDialogTransaction(
                dialog,
                BundleFactory.bundleOf(Pair("ErrorDialogFragment_ARG_KEY", arguments)),
                manager,
            )
            transaction.add(dialog, "ErrorDialogFragment_TAG")
            transaction.commit()
        }
    }

    companion object {
        /**
         * Both codes travel through the dialog arguments and back into onPermissionResult; they
         * differ from each other and from the -1 that showErrorDialog uses, so its dialog is never
         * taken for a permission result.
         */
        private const val PERMISSION_REQUEST_CODE: Int = 45466
        private const val SETTINGS_REQUEST_CODE: Int = 45467

        /**
         * True for exactly the two codes above: for example, 45467 gives true and -1 gives false.
         */
        @JvmStatic
        fun Int.isWritePermissionRequest() = this == SETTINGS_REQUEST_CODE ||
                this == PERMISSION_REQUEST_CODE
    }
}
