/*
 * Shows the final registration screen, with body text taken from the view model's
 * registrationTextState. Both the button and the back key leave registration through the same
 * navigation action. viewModel must be assigned before onViewCreated.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import kotlinx.android.synthetic.main.fragment_registration_success.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.RegistrationTextViewModel
import unnamed.setOnClick

class RegistrationDocumentsSuccessFragment : BaseFragment() {
    override val layoutResId: Int = R.layout.fragment_registration_success
    lateinit var viewModel: RegistrationTextViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Same exit action as onBackPressed.
        registrationSuccessButton.setOnClick(::exitFromRegistration)

        // Null values are skipped, so the last non-null text stays on screen.
        viewModel.registrationTextState.observe(viewLifecycleOwner) {
            it?.let {
                registrationSuccessBodyTextView.text = it
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back press does the same navigation as the button, then yields true as the result.
     */
    override fun onBackPressed() = run {
        findNavController().navigate(R.id.action_exit_from_registration)
        true
    }

    /**
     * Passed as a function reference to the success button.
     */
    private fun exitFromRegistration() {
        findNavController().navigate(R.id.action_exit_from_registration)
    }
}
