/*
 * A full-screen dialog for editing an email address, built from the parcelable arguments and a
 * view model that the host must supply. When the view is created, the toolbar, the optional
 * update-profile checkbox and the input field are wired, and the starting email is copied into the
 * view model. Every edit and checkbox toggle is written back to the view model and followed by
 * updateEmailState(). The state LiveData then drives the Done button, the progress dialog, the
 * field error and the closing of the dialog. On Done, the email is either sent to the repository
 * or handed straight to the listener.
 */
package ru.syrivel.lk.email.change.view

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.email.change.arguments.ChangeEmailDialogArguments
import ru.syrivel.lk.feedback.view.CustomCheckBox
import renrerel.kotlin.common.addTextWatcher
import unnamed.ChangeEmailState
import unnamed.ChangeEmailViewModel
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.ErrorConsumer
import unnamed.ProgressDialogHelper
import unnamed.SingleWithConsumer
import unnamed.StringUtils
import unnamed.ConsumerDispatcher
import unnamed.SwitchConsumer
import unnamed.EmailChangeResult
import unnamed.clearError
import unnamed.getParcelableArgument
import unnamed.getStringResource as getStringRes
import unnamed.hideKeyboard
import unnamed.CommonHelper.Companion.setErrorMessage
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

/**
 * Фрагмент редактирования email.
 */
class ChangeEmailDialogFragment : BaseDialogAndroidXFragment() {

    /**
     * The layout that layoutResId returns to the base class.
     */
    private val layoutId = R.layout.dialog_fragment_change_email
    private val isCancelableOnTouchOutside = true
    /**
     * This must be assigned before onViewCreated runs, because the setup reads it straight away
     * and an unset lateinit throws.
     */
    lateinit var viewModel: ChangeEmailViewModel

    /**
     * Результат редактирования email.
     */
    interface OnEmailChangedListener {
        /**
         * Email был изменён.
         * @param email Обновлённый адрес электронной почты.
         */
        fun onEmailChanged(email: String)
    }

    /**
     * Слушатель результата изменения email.
     */
    var listener: OnEmailChangedListener? = null

    override val layoutResId: Int get() = layoutId

    /**
     * Always returns true, since it reuses the touch-outside flag.
     */
    override val eventBusEnabled: Boolean get() = isCancelableOnTouchOutside

    //region Параметры, переданные из форрагмента
    private val args: ChangeEmailDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The value is computed once without synchronization. It throws IllegalArgumentException
        // with the class name when there is no bundle or nothing is stored under "_ARG_KEY".
        val bundle = arguments
        val parcelable = if (bundle != null) getParcelableArgument<ChangeEmailDialogArguments>("_ARG_KEY", bundle) else null
        requireNotNull(parcelable) { ChangeEmailDialogArguments::class.java.name + " not found in bundle" }
        parcelable as ChangeEmailDialogArguments
    }
    /**
     * getString runs on first use, so this must not be read before the fragment is attached.
     */
    private val validationError by lazy { getString(R.string.change_email_dialog_input_invalid_email) }
    private val unknownError by lazy { getString(R.string.error_occurred) }
    //endregion

    //region Жизненный цикл фрагмента.
    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set here, before the dialog is built, or it would not apply.
        super.onCreate(savedInstanceState)

        // Задаем стиль для Dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close button hides the keyboard from the email field first, so that it does not stay
        // open after dismiss().
        requireView().findViewById<View>(R.id.dialogChangeEmailToolbar)
                .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton).setOnClick {
                    val emailInput = requireView().findViewById<TextInputEditText>(R.id.dialogChangeEmailInput)
                    emailInput.hideKeyboard()
                    // Закрываем фрагмент
                    dismiss()
                }
        // Устанавливаем заголовок диалога
        requireView().findViewById<View>(R.id.dialogChangeEmailToolbar)
                .findViewById<AppCompatTextView>(R.id.titleToolbar).text = getString(R.string.change_email_dialog_title)
        // Флажок обновления профиля показывается только без подтверждения
        if (args.withConfirmation) {
            requireView().findViewById<AppCompatTextView>(R.id.dialogChangeEmailUpdateProfileTitle).setGone()
            requireView().findViewById<CustomCheckBox>(R.id.dialogChangeEmailUpdateProfileCheckbox).setGone()
        } else {
            requireView().findViewById<TextView>(R.id.dialogChangeEmailUpdateProfileTitle).apply {
                text = getStringRes(
                        if (args.newEmail == null)
                            R.string.change_email_dialog_input_save_email
                        else
                            R.string.change_email_dialog_input_update_email
                )
                setVisible()
            }
            requireView().findViewById<CustomCheckBox>(R.id.dialogChangeEmailUpdateProfileCheckbox).apply {
                setVisible()
                // The checkbox starts from viewModel.emailChanged. Each toggle stores the new
                // value and recomputes the state.
                setActivatedState(viewModel.emailChanged)
                setOnChangeActivatedStateListener {
                    viewModel.emailChanged = it
                    viewModel.updateEmailState()
                }
            }
        }
        getDoneButton().setOnClick {
            changeEmail()
        }
        val emailInput = requireView().findViewById<TextInputEditText>(R.id.dialogChangeEmailInput)
        // post delays focus and selection until the view is laid out. By then setText below has
        // run, so the cursor is placed at the start of the filled-in text.
        emailInput.post {
            // Устанавливаем фокус в поле ввода email
            emailInput.requestFocus()
            // Сбрасываем курсор
            emailInput.setSelection(0)
        }
        emailInput.setText(args.originalEmail)
        // args.newEmail is kept as the view model's originalEmail, while the field and savedEmail
        // get args.originalEmail.
        viewModel.originalEmail = args.newEmail
        val email = args.originalEmail
        viewModel.savedEmail = email
        // The text watcher is attached only afterwards, so setText above does not reach it. The
        // starting email is therefore pushed by hand, and only when it is not null.
        if (email != null) {
            viewModel.email = email
            viewModel.updateEmailState()
        }
        // Each edit clears any shown error, stores the text and recomputes the state.
        addTextWatcher(emailInput) { s ->
            clearError(requireView().findViewById<TextInputLayout>(R.id.dialogChangeEmailInputLayout))
            viewModel.email = s
            viewModel.updateEmailState()
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Null
     * states are ignored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Подписываемся на состояние экрана.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer
            when (state) {
                is ChangeEmailState.Idle -> {
                    ProgressDialogHelper.hideProgressDialog(this@ChangeEmailDialogFragment)
                    getDoneButton().isEnabled = true
                }
                is ChangeEmailState.Loading -> {
                    ProgressDialogHelper.hideProgressDialog(this@ChangeEmailDialogFragment)
                    getDoneButton().isEnabled = false
                }
                is ChangeEmailState.Error -> {
                    ProgressDialogHelper.hideProgressDialog(this@ChangeEmailDialogFragment)
                    // A missing message falls back to the generic error text.
                    val message: String = state.message ?: unknownError
                    setErrorMessage(requireView().findViewById<TextInputLayout>(R.id.dialogChangeEmailInputLayout), message)
                    getDoneButton().isEnabled = false
                }
                is ChangeEmailState.Content -> {
                    // Content disables Done and shows a non-cancelable "please wait" progress
                    // dialog.
                    getDoneButton().isEnabled = false
                    ProgressDialogHelper.showProgressDialogByResId(R.string.please_wait, this@ChangeEmailDialogFragment, false)
                }
                is ChangeEmailState.EmailChanged -> {
                    // The new email goes to the listener, if any, before the dialog closes.
                    ProgressDialogHelper.hideProgressDialog(this@ChangeEmailDialogFragment)
                    listener?.onEmailChanged(state.email)
                    dismiss()
                }
                is ChangeEmailState.Empty -> {
                    ProgressDialogHelper.hideProgressDialog(this@ChangeEmailDialogFragment)
                    getDoneButton().isEnabled = true
                    // Done is enabled again and a no-connection close dialog is shown.
                    this@ChangeEmailDialogFragment.showDefaultCloseDialog(
                            requestCode = 4299,
                            title = getString(R.string.zero_data_no_connection_title),
                            message = getString(R.string.zero_data_no_connection_content),
                            positiveButtonTitle = getString(R.string.ok)
                    )
                }
            }
        })
    }

    override fun onDetach() {
        super.onDetach()

        // The parent reference is dropped so that it does not outlive the attachment.
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This replaces any listener set earlier. It becomes null when the parent fragment does
        // not implement OnEmailChangedListener.
        listener = parentFragment as? OnEmailChangedListener
    }
    //endregion

    //region Кастомные методы фрагмента
    private fun getDoneButton() = requireView().findViewById<AppCompatButton>(R.id.dialogChangeEmailDoneButton)

    /**
     * Checks the input and then either saves it through the repository or returns it directly. For
     * example, "user@" fails Patterns.EMAIL_ADDRESS, so Loading is emitted, the invalid-email
     * error is shown and nothing is sent.
     */
    private fun changeEmail() {
        // Проверка входных данных для отправки
        if (StringUtils.isEmpty(viewModel.email) || !Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()) {
            viewModel.stateSubject.onNext(ChangeEmailState.Loading)
            setErrorMessage(requireView().findViewById<TextInputLayout>(R.id.dialogChangeEmailInputLayout), validationError)
            return
        }
        requireView().findViewById<TextInputEditText>(R.id.dialogChangeEmailInput).hideKeyboard()
        // The repository is called when confirmation is required or the checkbox is on. Completion
        // maps to ChangeEmail(newEmail) and any error maps to KeepEmail with its message, so the
        // resulting Single does not fail because of the repository call.
        if (args.withConfirmation || viewModel.emailChanged) {
            // Отправляем новый email и подписываемся на результат
            val ehrId = args.ehrId
            val newEmail = viewModel.email
            val emailInteractor = viewModel.changeEmailUseCase
            val schedulers = viewModel.schedulers
            val disposable = SingleWithConsumer(
                    emailInteractor.repository.updateEhr(ehrId, newEmail)
                            .toSingleDefault<EmailChangeResult>(EmailChangeResult.ChangeEmail(newEmail))
                            .onErrorReturn { EmailChangeResult.KeepEmail(it.message) }
                            .subscribeOn(schedulers.referralSource)
                            .observeOn(schedulers.appointmentSource),
                    ConsumerDispatcher(5, viewModel)
            ).subscribe(SwitchConsumer(6, viewModel), ErrorConsumer(5))
            // The subscription is handed to the view model, so it is disposed together with it
            // rather than with this fragment.
            viewModel.untilCleared(disposable)
        } else {
            // Without confirmation and with the checkbox off, no request is made: the listener
            // gets the typed email and the dialog closes.
            listener?.onEmailChanged(viewModel.email)
            dismiss()
        }
    }
    //endregion

    companion object {

        /**
         * Код результата возврата по умолчанию.
         */
        const val DEFAULT_CODE = 0x00

    }

}
