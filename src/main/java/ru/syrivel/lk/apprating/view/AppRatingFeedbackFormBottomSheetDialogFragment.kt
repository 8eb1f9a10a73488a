/*
 * Shows a bottom-sheet form for typing a feedback message and an email, with the email prefilled
 * from the fragment argument. onAttach takes the listener from the parent fragment's presenter.
 * onViewCreated ties the send button's enabled state to a check of both fields, and wires send and
 * close so that each dismisses the sheet. The validity subscription is kept in disposables and
 * cleared in onDestroyView, before the view goes away.
 */
package ru.syrivel.lk.apprating.view

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.textfield.TextInputEditText
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.rx.disposeIfActive
import ru.avapeter.selfservice.R
import ru.syrivel.lk.apprating.view.arguments.AppRatingFeedbackFormBottomSheetArgument
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.AppRatingPresenter
import unnamed.getParcelableArgument
import unnamed.CompositeDisposable
import unnamed.Observable
import unnamed.setOnClick
import unnamed.AppHelpers2.Companion.textChanges

/**
 * Диалог отправки фидбека из формы
 */
class AppRatingFeedbackFormBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set in onAttach. If it is still null, the safe call skips submitFeedback and the sheet is
     * only dismissed.
     */
    private var listener: FeedbackListener? = null

    /**
     * Holds only the button-enable subscription made in onViewCreated.
     */
    private val disposables = CompositeDisposable()

    interface FeedbackListener {
        fun submitFeedback(email: String, message: String)
    }

    // The form argument is stored in the fragment arguments under "_ARG_KEY"
    private val argumentLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Evaluated on first access in onViewCreated and not thread-safe. It throws if arguments
        // is null or the key yields nothing, so the fragment must be created with this argument.
        arguments?.let { getParcelableArgument<AppRatingFeedbackFormBottomSheetArgument>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${AppRatingFeedbackFormBottomSheetArgument::class.java.name} not found in bundle")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This cast throws if there is no parent fragment or it is not an
        // AppRatingPresenter.AppRatingOwner.
        listener = (parentFragment as AppRatingPresenter.AppRatingOwner).getPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val form = Observable.combineLatest(
            requireView().findViewById<TextInputEditText>(R.id.appRatingFeedbackMessageInputTextView).textChanges(),
            requireView().findViewById<TextInputEditText>(R.id.appRatingFeedbackEmailInputTextView).textChanges(), { message, email ->
                message?.isNotEmpty() == true
                        && email?.isNotEmpty() == true
                        && Patterns.EMAIL_ADDRESS.matcher(email).matches()
            })

        // Each validity result directly enables or disables the send button.
        form
            .subscribe(requireView().findViewById<AppCompatButton>(R.id.appRatingFeedbackSendButton)::setEnabled)
            .also { disposables.add(it) }

        requireView().findViewById<AppCompatButton>(R.id.appRatingFeedbackSendButton).setOnClick {
            // The sheet is dismissed first, then the field texts are read. Email goes first and
            // message second, matching submitFeedback's parameter order.
            dismissAllowingStateLoss()

            listener?.submitFeedback(
                requireView().findViewById<TextInputEditText>(R.id.appRatingFeedbackEmailInputTextView).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.appRatingFeedbackMessageInputTextView).text.toString()
            )
        }

        // Reading argumentLazy here is what can throw when the argument is missing.
        requireView().findViewById<TextInputEditText>(R.id.appRatingFeedbackEmailInputTextView).setText(argumentLazy.value.email)
        requireView().findViewById<AppCompatImageButton>(R.id.appRatingFeedbackFormCloseButton).setOnClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view still exists.
        hideKeyboard()

        // This stops the button-enable binding together with the view it belongs to.
        disposables.clear()

        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resize mode lets the window shrink when the keyboard opens, so the inputs and send
        // button stay visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_app_rating_feedback_form, container, false)
    }
}
