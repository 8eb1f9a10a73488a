/*
 * Shows the registration options as cards in a list and opens the flow for the card the user
 * picks. onViewCreated sets up the toolbar and the list adapter. It also starts watching the view
 * model for the title text and for VPN warning events. onActivityCreated then sends the view
 * model's list of types to the adapter. The fragment lifecycle runs onViewCreated first, so the
 * lateinit adapter already exists when the list arrives.
 */
package ru.syrivel.lk.auth.registration.type.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.type.model.RegistrationType
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.vpn.view.VpnWarningView
import unnamed.RegistrationTypeAdapter
import unnamed.RegistrationTypeViewModel
import unnamed.UiEvent
import unnamed.doOnBackStackChanged
import unnamed.fadeOut
import unnamed.findNavController
import unnamed.setVisible

class RegistrationTypeFragment : BaseFragment() {

  override val layoutResId: Int = R.layout.fragment_type_registration
  /**
   * This must be assigned before onViewCreated runs, because both lifecycle callbacks read it.
   */
  lateinit var viewModel: RegistrationTypeViewModel
  lateinit var registrationTypeAdapter: RegistrationTypeAdapter

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.typesSubject.observe(viewLifecycleOwner, {
      // Null emissions are skipped, so the adapter keeps the list it already has.
      it ?: return@observe
      registrationTypeAdapter.submitList(it)
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) {
      setDisplayHomeAsUpEnabled(true)
    }

    // chooseRegistrationType is passed to the adapter as its callback.
    registrationTypeAdapter = RegistrationTypeAdapter(::chooseRegistrationType)
    requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView).apply {
      adapter = registrationTypeAdapter
      layoutManager = LinearLayoutManager(requireContext())
    }

    viewModel.typesLiveData.observe(viewLifecycleOwner, {
      it?.also {
        presentTitleInfoLabel(it)
      }
    })

    viewModel.vpnViewModelDelegate.currentValue.observe(viewLifecycleOwner, { event ->

      event ?: return@observe
      when (event) {
        // The warning card is looked up in the activity's views, not this fragment's. Alpha and
        // translationY are reset before the card is shown, so it appears in place even if an
        // earlier animation changed them.
        UiEvent.Refresh -> requireActivity().findViewById<VpnWarningView>(R.id.vpnInfoCardView).run {
          alpha = 1f
          translationY = 0f
          setVisible()
        }
        // On Dismiss, the card fades out over 500 ms.
        UiEvent.Dismiss -> requireActivity().findViewById<VpnWarningView>(R.id.vpnInfoCardView).run {
          fadeOut(
            duration = 500L
          )
        }
      }
    })
  }

  private fun chooseRegistrationType(type: RegistrationType) {
    when (type) {
      // The back-stack listener is registered before navigate, so it is ready when the navigation
      // adds RegistrationFragment.
      RegistrationType.DEFAULT -> {
        // Once the registration screen is in the fragment manager, hand it this fragment as target
        doOnBackStackChanged {
          (fragmentManager?.fragments?.firstOrNull { it is RegistrationFragment }
            as? RegistrationFragment)?.also {
            it.setTargetFragment(this, 0)
          }
        }
        findNavController().navigate(R.id.action_registration_type_to_default_registration)
      }
      // The ESIA flow only navigates and sets no target fragment.
      RegistrationType.ESIA ->
        findNavController().navigate(R.id.action_registration_type_to_esia_registration)
    }
  }

  @Suppress("SameParameterValue")
  private fun presentTitleInfoLabel(text: String) {
    // The view model's text goes into the label whose id is registrationTimeLabelTextView.
    requireView().findViewById<AppCompatTextView>(R.id.registrationTimeLabelTextView).text = text
  }
}
