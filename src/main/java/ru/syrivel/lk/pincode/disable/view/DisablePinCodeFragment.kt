/*
 * Screen for turning off the PIN code, with the injected view model plugged into
 * BasePinCodeFragment as its presenter. It observes pinCodeState: Off shows a toast and leaves the
 * screen, while On shows the enter-current-PIN title and an error line driven by the state's
 * enabled flag.
 */
package ru.syrivel.lk.pincode.disable.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.setupToolbar

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.common.view.BasePinCodeFragment

import unnamed.PinCodePresenter
import unnamed.DisablePinCodeViewModel as PinCodeViewModel
import unnamed.ToggleState3
import unnamed.FragmentUtils2.Companion.showToastWithMargin

class DisablePinCodeFragment : BasePinCodeFragment<PinCodeViewModel>() {
  /**
   * Must be assigned before onActivityCreated, because both presenter and the observer read it,
   * and reading it unassigned throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: PinCodeViewModel

  override val presenter: PinCodeViewModel
    get() = viewModel

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    viewModel.pinCodeState.liveData.observe(viewLifecycleOwner, Observer {
      // A null emission is skipped, so the screen keeps what it last showed.
      when (val state = it ?: return@Observer) {
        ToggleState3.Off -> {
          showToastWithMargin(R.string.pin_code_disabled, 0.1f)
          findNavController().popBackStack()
        }
        is ToggleState3.On -> {
          requireView().findViewById<AppCompatTextView>(R.id.titleTextView).setText(R.string.pin_code_enter_current)

          // When enabled is true, the mismatch error is shown; when it is false, the error text is
          // cleared.
          if (state.enabled) {
            requireView().findViewById<AppCompatTextView>(R.id.errorTextView).setText(R.string.pin_code_mismatch)
          } else {
            requireView().findViewById<AppCompatTextView>(R.id.errorTextView).text = ""
          }
        }
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    // dpToPx converts 4 dp to pixels for the toolbar's shadow.
    toolbar.elevation = dpToPx(4f)
    setupToolbar(toolbar) {
      setTitle(R.string.pin_code_toolbar_title_disable)
      setDisplayHomeAsUpEnabled(true)
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
