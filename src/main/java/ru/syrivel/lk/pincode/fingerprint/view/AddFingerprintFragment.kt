/*
 * Shows the add-fingerprint screen, which closes by popping the navigation back stack. That
 * happens either when cancel is tapped or after the view model reports that fingerprint login was
 * enabled. The view model must be assigned before the view state is restored, because its events
 * are observed from that point for the life of the view.
 */
package ru.syrivel.lk.pincode.fingerprint.view

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_add_fingerprint.cancelButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.ActivationEvent
import unnamed.FingerprintActivationViewModel
import unnamed.Observer
import unnamed.findNavController
import unnamed.setOnClick
import unnamed.FragmentUtils2.Companion.showToast as showMessage
import unnamed.FragmentUtils2.Companion.showToastWithMargin as showToast

class AddFingerprintFragment : BaseFragment() {

  override val layoutResId: Int = R.layout.fragment_add_fingerprint

  lateinit var viewModel: FingerprintActivationViewModel

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
    // recreated view does not stack duplicate observers.
    viewModel.state.liveData.observe(
        viewLifecycleOwner,
        Observer {
          when (it) {
              is ActivationEvent.ShowMessage -> showMessage(it.message)

              is ActivationEvent.Enabled -> {
                showToast(R.string.pin_code_fingerprint_auth_enabled, 0.0f)
                findNavController().popBackStack()
              }
            }
        }
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    cancelButton
      .setOnClick {
        findNavController()
            .popBackStack()
      }
  }

  companion object {

    const val DEFAULT_CODE = 0
  }
}
