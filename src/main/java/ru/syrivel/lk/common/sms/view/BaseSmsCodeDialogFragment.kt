/*
 * Shows a dialog that collects an SMS code, passes it to the presenter and reports the outcome to
 * the parent fragment through SmsCodeListener. onAttach resolves that listener and registers a
 * receiver that writes a retrieved SMS code into the hidden input field. onActivityCreated
 * restores the entered code and observes the presenter's state, either switching between the input
 * and progress layouts or dismissing and notifying the listener. SmsCodeInputDelegate links the
 * hidden field to four digit views, reports each update and calls attemptToSubmitSmsCode. onDetach
 * and onDestroy release the receiver, the listener and the delegate's references.
 */
package ru.syrivel.lk.common.sms.view

import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import renrerel.kotlin.fragment.requireWindow
import renrerel.kotlin.rx.disposeIfActive
import kotlinx.android.synthetic.main.dialog_fragment_base_sms_code.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.sms.util.SmsCodeInputDelegate
import ru.syrivel.lk.common.view.dialogs.base.BaseDialogFragment
import unnamed.SmsCodePresenter
import unnamed.SmsCodeReceiver
import unnamed.UiState
import unnamed.getString
import unnamed.hideKeyboard
import unnamed.missingParentInterfaceError
import com.google.android.gms.auth.api.phone.SmsRetriever
import unnamed.ViewHelpers2.postDelayedTask
import unnamed.setGone
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.showAndHideAll

abstract class BaseSmsCodeDialogFragment : BaseDialogFragment() {

	/**
	 * Set in onAttach and cleared in onDetach, so state changes after detach notify nobody.
	 */
	private var listener: SmsCodeListener? = null
	abstract val presenter: SmsCodePresenter

	@LayoutRes protected val layoutResId: Int = R.layout.dialog_fragment_base_sms_code
	protected val cancelableOnTouchOutside = true
	protected val hasBackdrop = true

	/**
	 * Non-null only while registered; both the receiver callback and onDetach unregister it and
	 * null it, so it is unregistered at most once.
	 */
	private var smsReceiver: SmsCodeReceiver? = null

	private val inputDelegate = SmsCodeInputDelegate(
		this::onSmsCodeInputUpdated,
		this::attemptToSubmitSmsCode
	)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Restore field values
		inputDelegate.enteredCode = savedInstanceState?.getInt(
			STATE_SMS_CODE_DIALOG_INPUT,
			EMPTY_SMS_CODE_INPUT) ?: EMPTY_SMS_CODE_INPUT

		presenter.stateLiveData().observe(this) { state ->
			if (state != null) {
				when (state) {
					is UiState.Cancelled -> {
						// In every terminal state the dialog is dismissed before the listener is
						// called.
						dismiss()
						listener?.onSmsCodeRejected()
					}

					is UiState.Idle -> {
						showSmsCodeInput("")
					}

					is UiState.ErrorMessage -> {
						showSmsCodeInput(state.error)
					}

					is UiState.Pending -> {
						dismiss()
						listener?.onSmsCodeVerified()
					}

					is UiState.UnhandledError -> {
						dismiss()
						listener?.onFailure(state.error)
					}

					is UiState.Loading -> {
						// isCanceledOnTouchOutside also reads this state, so touching outside
						// cannot cancel while loading.
						dialogView.apply {
							this.fakeEditText.hideKeyboard()
							titleTextView.setText(R.string.password_sms_code_title)
							showAndHideAll(progressStateLayout, smsCodeStateLayout)
						}
					}

					is UiState.UnhandledErrorMessage -> {
						dismiss()
						listener?.onUnhandledError(state.message)
					}

					is UiState.NotFound -> {
						onSmsCodeExpired()
					}

					is UiState.EhrFound -> {
						onTokenReceived(state.token)
					}

					is UiState.Success -> {
						dismiss()
						listener?.onResult(state)
					}

					is UiState.Dismissed -> {
						dismiss()
						listener?.onResult(state)
					}
				}
			}
		}
	}

	/**
	 * For NotFound the default is only to dismiss; subclasses may override it.
	 */
	open fun onSmsCodeExpired() {
		dismiss()
	}

	open fun onTokenReceived(token: String) {
		dismiss()
	}

	override fun onStart() {
		super.onStart()
		// Focus is requested only in the Idle state. The field is read through the delegate when
		// the task runs, because it is null until showSmsCodeInput binds it.
		if (presenter.stateLiveData().value == UiState.Idle) {
			Handler().postDelayedTask(50L) {
				val delegate = inputDelegate
				delegate.inputField?.post { delegate.inputField?.requestFocus() }
			}
		}
	}

	private fun attemptToSubmitSmsCode(smsCode: Int) {
		presenter.submitCode(smsCode)
	}

	private fun showSmsCodeInput(error: String) {

		dialogView.apply {

			showAndHideAll(
				smsCodeStateLayout,
				progressStateLayout
			)

			titleTextView.setText(R.string.password_sms_code_title)
			smsCodeCaptionTextView.text = getString(R.string.password_sms_code_sent)

			// A blank error hides the error text. A non-blank error shows it and clears the hidden
			// field.
			smsCodeErrorTextView.setVisibleOrGone(!error.isBlank())
			if (!error.isBlank()) {
				smsCodeErrorTextView.text = error
				fakeEditText.setText("")
			}

			// Dismisses the dialog and hides the keyboard before asking the listener to resend.
			resendSmsButtonView.setOnClick {

				dismiss()
				fakeEditText.hideKeyboard()

				listener?.onSmsCodeResendRequested()
			}

			val views = arrayOf(
				smsCodeNumber1,
				smsCodeNumber2,
				smsCodeNumber3,
				smsCodeNumber4
			)

			// Rebinds on every Idle or ErrorMessage state, each time to the same views.
			inputDelegate.bind(fakeEditText, *views)
		}
	}

	private fun onSmsCodeInputUpdated(index: Int) {
		dialogView.apply {
			// EMPTY_SMS_CODE_INPUT (-1) marks an empty input; any other update clears a visible
			// error.
			if (index != EMPTY_SMS_CODE_INPUT && smsCodeErrorTextView.isVisible) {
				smsCodeErrorTextView.text = ""
				smsCodeErrorTextView.setGone()
			}
		}
	}

	final override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		with(outState) {
			putInt(STATE_SMS_CODE_DIALOG_INPUT, inputDelegate.enteredCode)
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		requireWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

		// The parent fragment must implement SmsCodeListener, or attaching fails at once.
		listener = parentFragment as? SmsCodeListener
				?: throw missingParentInterfaceError()

		// The receiver unregisters itself on the first code, so later broadcasts are ignored. It
		// then writes the code into fakeEditText, where the delegate reads it.
		val receiver = SmsCodeReceiver { smsCode ->
			smsReceiver?.let {
				requireContext().unregisterReceiver(it)
				smsReceiver = null
			}
			dialogView.fakeEditText.setText(smsCode)
		}

		// Only broadcasts from senders that hold the SEND permission are delivered.
		val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
		requireContext().registerReceiver(
			receiver,
			intentFilter,
			"com.google.android.gms.auth.api.phone.permission.SEND",
			null
		)
		smsReceiver = receiver

		val task = SmsRetriever.getClient(requireContext()).startSmsRetriever()
		// Success and failure are both ignored; if retrieval does not start, the code is typed by
		// hand.
		task.addOnSuccessListener { }
		task.addOnFailureListener { }
	}

	override fun onDetach() {
		smsReceiver?.let {
			requireContext().unregisterReceiver(it)
			smsReceiver = null
		}
		listener = null
		super.onDetach()
	}

	/**
	 * Called only when the dialog is cancelled, for example by back or a touch outside, not when
	 * dismiss() is called.
	 */
	final override fun onCancel(dialog: DialogInterface) {
		listener?.onSmsCodeInputDismissed()
	}

	final override fun onDestroy() {
		super.onDestroy()
		// Breaks the delegate's links to the views so they are not held after destroy.
		inputDelegate.textSubscription?.disposeIfActive()
		inputDelegate.numberViews = null
		inputDelegate.inputField = null
	}

	final override val layoutRes: Int get() = layoutResId

	final override fun shouldInject() = cancelableOnTouchOutside

	final override val isCanceledOnTouchOutside: Boolean get() = presenter.stateLiveData().value !is UiState.Loading

	final override fun shouldBeCancelable() = hasBackdrop

	interface SmsCodeListener {
		fun onSmsCodeResendRequested()
		fun onSmsCodeRejected()
		fun onSmsCodeVerified()
		fun onSmsCodeInputDismissed()

		fun onResult(result: UiState)
		fun onFailure(error: Throwable)
		fun onUnhandledError(message: String)
	}

	companion object {
		private const val STATE_SMS_CODE_DIALOG_INPUT = "state_sms_code_dialog_input"
		/**
		 * Sentinel meaning that no code has been entered.
		 */
		private const val EMPTY_SMS_CODE_INPUT = -1
	}
}
