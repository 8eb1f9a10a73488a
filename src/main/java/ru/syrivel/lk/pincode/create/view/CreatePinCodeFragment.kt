/*
 * Shows the PIN creation screen and renders the injected view model's pinCodeState. The title asks
 * for entry or repetition, and the error line shows a mismatch. On VisibleState the screen shows a
 * toast, navigates up and may notify the target fragment. The observer is registered against
 * viewLifecycleOwner, so updates stop when the view is destroyed.
 */
package ru.syrivel.lk.pincode.create.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment
import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel
import unnamed.FragmentUtils2.Companion.showToastWithMargin
import unnamed.PinCodeViewState

class CreatePinCodeFragment : BasePinCodeFragment<CreatePinCodeViewModel>() {

    @Inject
    lateinit var viewModel: CreatePinCodeViewModel

    /**
     * Hands the injected view model to BasePinCodeFragment. Reading it before injection throws,
     * since viewModel is lateinit.
     */
    override val presenter: CreatePinCodeViewModel get() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.pinCodeState.observable.observe(viewLifecycleOwner, Observer { value ->
                if (value != null) {
                    val state = value
                    // The mismatch error is shown only after a failed repeat
                    if ((state as? PinCodeViewState.EnabledState)?.value == true) {
                        requireView().findViewById<AppCompatTextView>(R.id.errorTextView)
                            .setText(R.string.pin_code_mismatch)
                    } else {
                        // Any other state, including the initial EnabledState(false), clears the
                        // error text.
                        requireView().findViewById<AppCompatTextView>(R.id.errorTextView)
                            .text = ""
                    }

                    when (state) {
                        is PinCodeViewState.EnabledState -> {
                            requireView().findViewById<AppCompatTextView>(R.id.titleTextView)
                                .setText(R.string.pin_code_enter)
                        }
                        is PinCodeViewState.PinCodeState -> {
                            requireView().findViewById<AppCompatTextView>(R.id.titleTextView)
                                .setText(R.string.pin_code_repeat)
                        }
                        is PinCodeViewState.VisibleState -> {
                            // The toast is shown first, then navigation up begins, and only
                            // afterwards is the target fragment notified.
                            showToastWithMargin(R.string.pin_code_created, 0.1F)
                            findNavController().navigateUp()

                            // Only a VisibleState carrying true notifies the listener. A target
                            // fragment that does not implement OnPinCodeCreatedListener, or a
                            // missing one, is skipped without error.
                            if (state.value) {
                                val listener = targetFragment as? OnPinCodeCreatedListener
                                listener?.onCreated()
                            }
                        }
                    }
                }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            elevation = this@CreatePinCodeFragment.dpToPx(4F)
        }

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.pin_code_toolbar_title_create)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Implemented by the target fragment to learn that a PIN was created. It is called only when
     * VisibleState carries true.
     */
    interface OnPinCodeCreatedListener {
        fun onCreated()
    }
}
