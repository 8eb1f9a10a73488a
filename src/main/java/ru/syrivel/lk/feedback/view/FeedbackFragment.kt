package ru.syrivel.lk.feedback.view

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.requireWindow
import renrerel.kotlin.fragment.runOrToastError
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_feedback.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetArgumentType as UploadFileAction
import ru.syrivel.lk.common.uploading.arguments.UploadFileBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.feedback.common.dialogs.FeedbackSupportRequestSentDialog
import unnamed.ActivityPermissionRequester
import unnamed.BooleanResultCallback
import unnamed.ButtonEnabledConsumer
import unnamed.CommonHelper as CommonHelpers
import unnamed.DocumentPickerLauncher
import unnamed.EmailEditViewModel
import unnamed.ErrorMessageConsumer
import unnamed.FeedbackFormCallbacks
import unnamed.FeedbackFormConsumer
import unnamed.LoadResult4
import unnamed.MediaFileUtils
import unnamed.openAppSettings
import unnamed.ProgressDialogHelper
import unnamed.TransitNavigationStateStorage
import unnamed.UriPickerDelegate
import unnamed.ViewStateObserver
import unnamed.addFragment
import unnamed.launchIfPermitted
import unnamed.showErrorDialog

/**
 * Passed as requestCode to the camera permission dialogs and matched again in onPositiveClick:
 * 4001 leads to a new permission request, 4002 to the app settings screen.
 */
private const val PERMISSION_REQUEST_CODE_GET_PICTURE = 4001
private const val PERMISSION_REQUEST_CODE_CAMERA = 4002
/**
 * Passed as requestCode to showErrorDialog; onPositiveClick has no branch for it, so a positive
 * click on the error dialog does nothing.
 */
private const val FEEDBACK_ERROR_DIALOG_TAG = 4534
/**
 * Lets the Empty branch find a sent dialog already in childFragmentManager, so a repeated result
 * does not add a second copy.
 */
private const val FEEDBACK_SUPPORT_REQUEST_SENT_DIALOG_TAG = "FeedbackSupportRequestSentDialog_TAG"
/**
 * Bundle key that carries pendingPhotoUri across recreation while the camera app is in front.
 */
private const val STATE_PENDING_PHOTO_URI = "pending_photo_uri"

/**
 * The fragment is itself the listener for the info dialogs, the upload bottom sheet, the email
 * dialog and the sent dialog, which report back through the overrides below.
 */
class FeedbackFragment : BaseFragment(),
    InfoDialogFragment.InfoDialogListener,
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    ChangeEmailDialogFragment.OnEmailChangedListener,
    FeedbackSupportRequestSentDialog.DismissListener
{
    override val layoutResId: Int = R.layout.fragment_feedback
    // Both are read from onViewCreated on and must be assigned before then, or access throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: EmailEditViewModel
    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage
    // Set just before the camera launches and cleared in the camera callback, so it is non-null
    // only while a capture is pending.
    private var pendingPhotoUri: Uri? = null

    private val documentPicker by DocumentPickerLauncher(this) {
        // A null result, such as a cancelled picker, is skipped; a chosen uri goes straight to the
        // view model.
        it?.also(viewModel::onImageSelected)
    }
    private val camera by UriPickerDelegate(this) {
        // True means the camera wrote to pendingPhotoUri; the !! relies on onCreate having
        // restored it if the fragment was recreated meanwhile. The uri is cleared on success and
        // on cancel alike.
        if (it == true) viewModel.onImageSelected(pendingPhotoUri!!)
        pendingPhotoUri = null
    }
    // The first lambda runs when CAMERA is denied and shows a dialog under code 4002; the second
    // runs once it is granted.
    private val getPicture by ActivityPermissionRequester(this, Manifest.permission.CAMERA,
        BooleanResultCallback({
            CommonHelpers.showCameraPermissionDeniedDialog(requestCode = PERMISSION_REQUEST_CODE_CAMERA, fragment = this)
        }) {
            // The photo is written to this uri; it is read back once the camera returns
            pendingPhotoUri = MediaFileUtils.createImageUri(this).also {
                runOrToastError { camera.launch(it) }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the uri only when one was saved; a fresh start keeps null.
        savedInstanceState?.getParcelable<Uri>(STATE_PENDING_PHOTO_URI)?.let { pendingPhotoUri = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_PENDING_PHOTO_URI, pendingPhotoUri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ADJUST_RESIZE shrinks the window so the form stays above the keyboard, and STATE_HIDDEN
        // keeps the keyboard closed on entry; setting it on attach applies it before the view is
        // laid out.
        requireWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transitNavigationStateStorage.setChecked(false)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Non-Loading states close the progress dialog first, so the error or sent dialog never
        // opens beneath it; null values are ignored.
        viewModel.subject.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            if (it !is LoadResult4.Loading) ProgressDialogHelper.hideProgressDialog(this)
            when (it) {
                is LoadResult4.Failure -> showErrorDialog(
                    requestCode = FEEDBACK_ERROR_DIALOG_TAG,
                    message = it.message,
                    details = it.throwable
                )
                // Not cancelable, so the user cannot dismiss it while the request runs.
                LoadResult4.Loading -> ProgressDialogHelper.showProgressDialogByResId(
                    messageResId = R.string.please_wait,
                    fragment = this,
                    cancelable = false
                )
                LoadResult4.Empty -> {
                    // Empty is handled as a finished send: the input is cleared and the
                    // confirmation dialog shown, whose dismissal leads to onDialogDismissed.
                    feedbackForm.messageInput.setText("")
                    val fm = childFragmentManager
                    val fragment = fm.findFragmentByTag(FEEDBACK_SUPPORT_REQUEST_SENT_DIALOG_TAG)
                        ?: FeedbackSupportRequestSentDialog::class.java.newInstance()
                    if (fragment is DialogFragment && !fragment.isAdded) {
                        fm.addFragment(fragment = fragment, tag = FEEDBACK_SUPPORT_REQUEST_SENT_DIALOG_TAG)
                    }
                }
                else -> Unit
            }
        })
        // The form starts with viewModel.title as its message and no visible title;
        // FeedbackFormCallbacks is given this fragment.
        feedbackForm.bind(
            inDialog = false,
            title = "",
            supportInfo = getString(
                R.string.feedback_support_form_description
            ),
            initialMessage = viewModel.title,
            showTitle = false,
            listener = FeedbackFormCallbacks(feedbackFragment = this),
        )
        // All four observers use viewLifecycleOwner, so they are removed with the view and
        // attached again on the next onActivityCreated.
        viewModel.items.observe(viewLifecycleOwner, FeedbackFormConsumer(this))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageConsumer(this))
        viewModel.buttonEnabled.observe(viewLifecycleOwner, ButtonEnabledConsumer(this))
        viewModel.subtitle.observe(viewLifecycleOwner, ViewStateObserver(
            fragment = this
        ))
    }

    override fun onDialogDismissed() {
        // Dismissing the success dialog also leaves the feedback screen.
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        viewModel.profileStore.setListener(AnalyticsEventsFactory.feedbackScreen)
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Every cell is assumed to be an UploadFileBottomSheetCellArgument; any other type throws
        // ClassCastException.
        when ((argument as UploadFileBottomSheetCellArgument).type) {
            // The lambda shows the permission dialog under code 4001, whose positive button calls
            // getPicture.launch() from onPositiveClick.
            UploadFileAction.CAMERA -> launchIfPermitted(getPicture) {
                CommonHelpers.showCameraPermissionDialog(requestCode = PERMISSION_REQUEST_CODE_GET_PICTURE, fragment = this)
            }
            // MEDIA restricts the picker to DocumentPickerLauncher.MEDIA_MIME_TYPES, while FILE launches
            // it unfiltered; a failed launch becomes a toast instead of a crash.
            UploadFileAction.MEDIA -> runOrToastError {
                documentPicker.launch(DocumentPickerLauncher.MEDIA_MIME_TYPES)
            }
            UploadFileAction.FILE -> runOrToastError {
                documentPicker.launch()
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // Runs before super so the view still exists when the keyboard is hidden.
        hideKeyboard()
        super.onDestroyView()
    }

    override fun onEmailChanged(newEmail: String) {
        // The address from the change-email dialog reaches the view model as a text change.
        viewModel.onTextChanged(newEmail)
    }

    override fun onPositiveClick(requestCode: Int) {
        // Only the two permission codes act here; any other code, the error dialog's included,
        // falls through.
        when(requestCode) {
            PERMISSION_REQUEST_CODE_GET_PICTURE -> {
                getPicture.launch()
            }
            PERMISSION_REQUEST_CODE_CAMERA -> {
                requireContext().openAppSettings()
            }

        }
    }

    // The remaining callbacks are required by the listener interfaces and do nothing.
    override fun onNegativeClick(requestCode: Int) = Unit

    override fun onDismissed(requestCode: Int) = Unit

    override fun onDismissed() = Unit
}
