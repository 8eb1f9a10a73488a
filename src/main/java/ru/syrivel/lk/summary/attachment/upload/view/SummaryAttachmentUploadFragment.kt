/*
 * Screen for picking a document, giving it a name and a date, and uploading it, with the view
 * model holding the form values and the streams the screen reacts to. Picking goes through
 * documentPicker, whose callback reads the file and reports back to the view model. Typing in the
 * name field updates the view model's fileName and message fields. The save button sends the
 * collected values to the upload service. Upload and file states return on uiEvents and are
 * applied in one observer, which can open info dialogs whose request codes decide in
 * onPositiveClick whether to go back with a success flag or only navigate up.
 */
package ru.syrivel.lk.summary.attachment.upload.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.sentry.SentryLevel
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.runOrToastError
import renrerel.kotlin.fragment.setupToolbar
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogArguments
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadStateConsumer
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel
import ru.syrivel.lk.summary.attachment.upload.view.adapter.SummaryAttachmentUploadResultTypeAdapter
import unnamed.DateTextWatcher
import unnamed.DocumentPicker
import unnamed.ErrorReporter
import unnamed.InputMasks
import unnamed.SummaryAttachmentTypeListener
import unnamed.UiState5 as UiState
import unnamed.hideProgressDialog
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.CommonHelpers.Companion.showErrorDialog
import unnamed.showProgressDialog
import unnamed.string

class SummaryAttachmentUploadFragment : BaseFragment(), InfoDialogFragment.InfoDialogListener {

    /**
     * Never assigned in this class, so it must be set before onActivityCreated runs, because every
     * listener and observer wired there reads it, and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SummaryAttachmentUploadViewModel

    override val layoutResId = R.layout.fragment_summary_upload_attachments

    /**
     * A null uri is ignored here, so cancelling the picker changes nothing. A chosen file is read
     * through the view model's fileReader, and the result is delivered on the UI scheduler to
     * onFileRead. A read error is logged and posted as an ErrorMessage state, which the uiEvents
     * observer shows under the attachment area.
     */
    private val documentPicker by DocumentPicker(this) { uri ->
        uri?.let {
            with(viewModel) {
                val pickedUri: Uri? = it
                pickedUri?.let { selectedUri ->
                    untilCleared(
                        fileReader.read(selectedUri)
                            .observeOn(schedulers.ui())
                            .subscribe(
                                { file -> onFileRead(file) },
                                { error ->
                                    ErrorReporter.logMessage(error.toString(), SentryLevel.ERROR)
                                    uiEvents.post(UiState.ErrorMessage(resources.getString(R.string.error_unspecified_occurred)))
                                }
                            )
                    )
                } ?: run {
                    // Fallback when no file was passed for uploading
                    ErrorReporter.logMessage("Unspecified file for uploading", SentryLevel.ERROR)
                    uiEvents.post(UiState.ErrorMessage(resources.getString(R.string.error_unspecified_occurred)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses getView()!!, which is valid here because onViewCreated receives an already created
        // view.
        setupToolbar(getView()!!.findViewById<Toolbar>(R.id.toolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter gets the type labels from a string array resource and a callback that clicks
        // the same spinner, which opens its dropdown.
        view!!.findViewById<Spinner>(R.id.spinner)
            .adapter = SummaryAttachmentUploadResultTypeAdapter(
            requireContext(),
            requireContext().resources.getStringArray(R.array.upload_documents_types),
            { view!!.findViewById<Spinner>(R.id.spinner).performClick() })
            .apply {
                setDropDownViewResource(R.layout.cell_summary_attachment_spinner_drowdown_item)
            }

        // The listener is given the fragment itself, so picking a type is handled outside this
        // class.
        view!!.findViewById<Spinner>(R.id.spinner).onItemSelectedListener = SummaryAttachmentTypeListener(this)

        // Runs on every text change. The pattern ends in *, so an empty field counts as valid. A
        // name such as "Отчёт 1" is stored. "Report" has Latin letters, so fileName is cleared and
        // the name error text is posted.
        view!!.findViewById<TextInputEditText>(R.id.nameEditText).addTextWatcher { name ->
            with(viewModel) {
                // Allows Cyrillic letters, digits, whitespace and the characters -._№
                val isValidName = Regex("[-\u0430-\u044f\u0451\u0410-\u042f\u04010-9._\u2116\\s]*").matches(name)
                if (isValidName) {
                    fileName.update(name)
                    // An empty message is what the successMessage observer treats as clearing the
                    // name field's error.
                    successMessage.post("")
                } else {
                    fileName.update("")
                    successMessage.post(resources.getString(R.string.upload_documents_error_name))
                }
            }
        }

        view!!.findViewById<TextInputEditText>(R.id.dateEditText).apply {
            // The date field gets a mask from a string resource, and its raw text is watched by a
            // DateTextWatcher bound to this fragment.
            InputMasks.applyMask(
                this,
                mask = string(R.string.date_mask),
                rawTextWatcher = DateTextWatcher(fragment = this@SummaryAttachmentUploadFragment),
            )
        }
        // Reads the current form values from the view model at click time, not from the views.
        view!!.findViewById<AppCompatButton>(R.id.saveAttachmentButton).setOnClick {
            with(viewModel) {
                val name = fileName.value
                val type = attachmentType.value
                // If parseDate returns null, the !! throws, so this click assumes dateOfExecution
                // already holds a parseable date.
                val dateModel = logger.parseDate(dateOfExecution.value)!!
                val formattedDate = dateFormatter.formatYearMonthDay(dateModel)
                val path = description.value
                // The request runs the view model's state consumer on subscribe, then maps the raw
                // response. Only after that does it switch to the UI scheduler, where success and
                // error are handed to the view model.
                untilCleared(
                    uploadAttachmentUseCase.service.uploadAttachment(name, type, formattedDate, path)
                        .doOnSubscribe(SummaryAttachmentUploadStateConsumer(this))
                        .map { response -> mapUploadResult(response) }
                        .observeOn(schedulers.ui())
                        .subscribe({ result -> onUploadResult(result) }, { error -> onUploadError(error) })
                )
            }
        }
        view!!.findViewById<AppCompatButton>(R.id.selectAttachmentButton).setOnClick {
            // Launching the picker is wrapped so that a failure, for example when no app can
            // handle the request, is shown as a toast instead of crashing.
            runOrToastError {
                documentPicker.launch()
            }
        }
        view!!.findViewById<AppCompatButton>(R.id.selectDifferentAttachmentButton).setOnClick {
            runOrToastError {
                documentPicker.launch()
            }
        }

        viewModel.uiEvents.liveData.observe(viewLifecycleOwner) { uiState ->
            uiState?.let {
                // The first when only toggles the progress dialog. Hidden shows it and every other
                // non-null state hides it, before the second when applies the state.
                when (uiState) {
                    is UiState.Hidden -> showProgressDialog(getString(R.string.feedback_sending_dialog_title), false)
                    else -> hideProgressDialog()
                }
                when (uiState) {
                    is UiState.Loaded -> {
                        view!!.findViewById<AppCompatButton>(R.id.selectAttachmentButton).setGone()
                        view!!.findViewById<AppCompatButton>(R.id.selectDifferentAttachmentButton).setVisible()
                        view!!.findViewById<View>(R.id.attachmentPreviewView).setVisible()
                        view!!.findViewById<AppCompatTextView>(R.id.fileNameTextView).text = uiState.value
                        view!!.findViewById<AppCompatTextView>(R.id.attachmentsErrorTextView).setGone()
                        view!!.findViewById<AppCompatButton>(R.id.saveAttachmentButton).setVisible()
                    }
                    is UiState.Alert -> {
                        showErrorDialog(
                            this,
                            0,
                            uiState.message,
                            SpannableStringParcelable(getString(R.string.upload_documents_service_not_available_text)),
                            getString(R.string.banner_confirm_button),
                        )
                    }
                    is UiState.ErrorMessage -> {
                        // After a failed read, the preview is hidden and the error text shown. The
                        // original select button comes back relabelled so the user can pick
                        // another file.
                        view!!.findViewById<AppCompatButton>(R.id.selectDifferentAttachmentButton).setGone()
                        view!!.findViewById<AppCompatTextView>(R.id.attachmentsErrorTextView).text = uiState.message
                        view!!.findViewById<AppCompatTextView>(R.id.attachmentsErrorTextView).setVisible()
                        view!!.findViewById<View>(R.id.attachmentPreviewView).setGone()
                        view!!.findViewById<AppCompatButton>(R.id.selectAttachmentButton).text =
                            getString(R.string.upload_documents_another_file_title)
                        view!!.findViewById<AppCompatButton>(R.id.selectAttachmentButton).setVisible()
                    }
                    // Opens the max-files info dialog with the request code that only navigates up
                    // when confirmed.
                    UiState.Dismissed -> {
                        val fragmentManager = childFragmentManager
                        val arguments = InfoDialogArguments(
                            title = getString(R.string.upload_documents_reach_max_files_limit),
                            message = getString(R.string.upload_documents_reach_max_files_limit_text),
                            content = null,
                            positiveButtonText = getString(R.string.ok),
                            negativeButtonText = null,
                            resultCode = DO_NOT_NAVIGATE_BACK_DIALOG_REQUEST_CODE
                        )
                        // An existing dialog under the tag is reused, otherwise a new one is
                        // created by reflection, which needs a public no-argument constructor. The
                        // isAdded check keeps a repeated state from adding a second dialog.
                        val dialog = fragmentManager.findFragmentByTag("InfoDialogFragment_TAG")
                            ?: InfoDialogFragment::class.java.newInstance()
                        if (dialog is DialogFragment && !dialog.isAdded) {
                            dialog.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to arguments)
                            fragmentManager.beginTransaction()
                                .add(dialog, "InfoDialogFragment_TAG")
                                .commit()
                        }
                    }
                    is UiState.Warning -> {
                        view!!.findViewById<AppCompatTextView>(R.id.attachmentsErrorTextView).setGone()
                        val arguments = InfoDialogArguments(
                            title = getString(R.string.upload_documents_success),
                            message = uiState.message,
                            content = null,
                            positiveButtonText = getString(R.string.banner_confirm_button),
                            negativeButtonText = null,
                            resultCode = REDIRECT_BACK_DELAY_DIALOG_REQUEST_CODE
                        )
                        val fragmentManager = childFragmentManager
                        val dialog = fragmentManager.findFragmentByTag("InfoDialogFragment_TAG")
                            ?: InfoDialogFragment::class.java.newInstance()
                        if (dialog is DialogFragment && !dialog.isAdded) {
                            dialog.arguments = bundleOf("InfoDialogFragment_ARG_KEY" to arguments)
                            fragmentManager.beginTransaction()
                                .add(dialog, "InfoDialogFragment_TAG")
                                .commit()
                        }
                    }
                    else -> ErrorReporter.logMessage("Unexpected uploading attachment state: $uiState", SentryLevel.ERROR)
                }
            }
        }

        // The save button's enabled state is set straight from each non-null value.
        viewModel.isUploading.liveData.observe(viewLifecycleOwner) { isUploading ->
            isUploading?.let {
                view!!.findViewById<AppCompatButton>(R.id.saveAttachmentButton).isEnabled = isUploading
            }
        }
        viewModel.successMessage.liveData.observe(viewLifecycleOwner) { successMessage ->
            successMessage?.let {
                // An empty message clears the name field's error, and any other text is shown as
                // that error.
                if (successMessage.isEmpty()) view!!.findViewById<TextInputLayout>(R.id.nameTIL).error = ""
                else view!!.findViewById<TextInputLayout>(R.id.nameTIL).error = successMessage
            }
        }
        // Same handling as the name error, but for the date field's layout.
        viewModel.errorMessage.liveData.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                if (errorMessage.isEmpty()) view!!.findViewById<TextInputLayout>(R.id.dateTIL).error = ""
                else view!!.findViewById<TextInputLayout>(R.id.dateTIL).error = errorMessage
            }
        }

    }

    /**
     * Called by InfoDialogFragment with the request code given in its arguments. Codes other than
     * the two below are ignored.
     */
    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            REDIRECT_BACK_DELAY_DIALOG_REQUEST_CODE -> {
                // The flag goes into the previous entry's saved state before popping, so that
                // screen can read it under SUCCESS_UPLOAD_SAVED_STATE once it is shown again. With
                // no previous entry, the flag is skipped and the pop still runs.
                findNavController().previousBackStackEntry?.run {
                    savedStateHandle?.set(SUCCESS_UPLOAD_SAVED_STATE, true)
                }
                findNavController().popBackStack()
            }
            DO_NOT_NAVIGATE_BACK_DIALOG_REQUEST_CODE -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Both dialogs set no negative button, and no request code needs an action here.
     */
    override fun onNegativeClick(requestCode: Int) {
    }

    /**
     * Dismissing either dialog without confirming leaves the user on this screen.
     */
    override fun onDismissed(requestCode: Int) {
    }

    companion object {
        /**
         * Public so the receiving screen can read the flag from its saved state with the same key.
         */
        const val SUCCESS_UPLOAD_SAVED_STATE = "success_upload_saved_state"
        /**
         * The two request codes only need to differ from each other, since onPositiveClick tells
         * the dialogs apart by them.
         */
        private const val REDIRECT_BACK_DELAY_DIALOG_REQUEST_CODE = 8000
        private const val DO_NOT_NAVIGATE_BACK_DIALOG_REQUEST_CODE = 2376
    }

}
