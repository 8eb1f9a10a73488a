/*
 * Runs the screen for changing a PIN code on top of BasePinCodeFragment. It styles the toolbar and
 * hands viewModel to the base class as presenter. It observes pinCodeState to switch the title and
 * error texts through the current, new and repeat steps. When a Cancel event arrives, it shows a
 * confirmation toast and pops the back stack. viewModel is lateinit, so it must be assigned before
 * onActivityCreated or presenter first reads it.
 */
package ru.syrivel.lk.pincode.change.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment
import androidx.navigation.fragment.findNavController
import unnamed.FragmentUtils2.Companion.showToastWithMargin
import unnamed.Observer
import unnamed.PinCodePresenter
import unnamed.PinCodeViewModel3
import unnamed.PinEvent

class ChangePinCodeFragment : BasePinCodeFragment<PinCodeViewModel3>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PinCodeViewModel3

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireView inside the callback has a view to return.
        viewModel.pinCodeState.observable.observe(viewLifecycleOwner, Observer { state ->
            state ?: return@Observer
            // Every event either sets or clears the error text. Only SetEnabled with enabled true
            // shows the mismatch message, so SetEnabled(false) still clears it.
            when {
                state is PinEvent.SetEnabled && state.enabled -> requireView().findViewById<AppCompatTextView>(R.id.errorTextView).setText(R.string.pin_code_mismatch)
                else -> requireView().findViewById<AppCompatTextView>(R.id.errorTextView).text = ""
            }
            // Events not listed here, such as any other PinEvent subtype, leave the title
            // unchanged.
            when (state) {
                PinEvent.Confirm -> requireView().findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.pin_code_enter_new)
                is PinEvent.PinCodeEntered -> requireView().findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.pin_code_repeat_new)
                is PinEvent.SetEnabled -> requireView().findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.pin_code_enter_current)
                // Cancel ends the flow by showing a toast and leaving this fragment.
                PinEvent.Cancel -> {
                    showToastWithMargin(R.string.pin_code_changed, 0.1f)
                    findNavController().popBackStack()
                }
            }
        })
    }

    /**
     * The base fragment works with this presenter, so it is the same instance whose state is
     * observed above.
     */
    override val presenter: PinCodeViewModel3 get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A value of 4 dp is converted to pixels, so the shadow keeps the same visual size across
        // screen densities.
        view.findViewById<Toolbar>(R.id.toolbar).elevation = dpToPx(dp = 4f)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.pin_code_toolbar_title_change)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
