package ru.syrivel.lk.pincode.create.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment
import ru.syrivel.lk.pincode.create.model.CreatePinCodeViewModel
import unnamed.CommonHelpers
import unnamed.FragmentUtils2
import unnamed.ObservableValue
import unnamed.PinCodePresenter
import unnamed.PinCodeViewState
import unnamed.ValueObserver

class CreatePinCodeFragment : BasePinCodeFragment() {

    @Inject
    lateinit var viewModel: CreatePinCodeViewModel

    override fun getPresenter(): PinCodePresenter {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (viewModel.pinCodeState.observable as ObservableValue).observe(viewLifecycleOwner, object : ValueObserver {
            override fun onChanged(value: Any?) {
                if (value != null) {
                    val state = value as PinCodeViewState
                    // The mismatch error is shown only after a failed repeat
                    if ((state as? PinCodeViewState.EnabledState)?.value == true) {
                        requireView().findViewById<AppCompatTextView>(R.id.errorTextView)
                            .setText(R.string.pin_code_mismatch)
                    } else {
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
                            // VisibleState is final: the toast is shown and the screen is left
                            // whether or not the listener is told.
                            CommonHelpers.showToast(this@CreatePinCodeFragment, R.string.pin_code_created, 0.1F)
                            FragmentUtils2.findNavController(this@CreatePinCodeFragment).navigateUp()

                            // The caller is notified only when the state's flag is true. A target
                            // fragment that doesn't implement the listener is skipped.
                            if (state.value) {
                                val listener = targetFragment as? OnPinCodeCreatedListener
                                listener?.onCreated()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            // Elevation is given in pixels, so 4 dp is converted for the device density.
            elevation = this@CreatePinCodeFragment.dpToPx(4F)
        }

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setTitleRes(R.string.pin_code_toolbar_title_create)
            setBackButtonVisible(true)
        }
    }

    /**
     * Implemented by the target fragment that wants to know a PIN was created.
     */
    interface OnPinCodeCreatedListener {
        fun onCreated()
    }
}
