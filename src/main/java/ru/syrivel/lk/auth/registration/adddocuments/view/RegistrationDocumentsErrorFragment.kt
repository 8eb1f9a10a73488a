/*
 * Shows a registration error screen built from contact data that the view model emits, and sends
 * the user back to registration. Each non-null value from viewModel.currentValue rebuilds the
 * screen. The phone becomes a tappable link only when it is not blank, and the email feedback link
 * is always added. The screen's button and the back key both take the same navigation action to
 * the registration destination.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import kotlinx.android.synthetic.main.fragment_registration_error.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.SpannableActionData
import unnamed.StatusViewModel
import unnamed.dialPhone
import unnamed.ConsoleLogger.Companion.isNotBlank
import unnamed.sendEmail
import unnamed.setOnClick

class RegistrationDocumentsErrorFragment : BaseFragment() {
    override val layoutResId = R.layout.fragment_registration_error

    /**
     * This must be assigned before onActivityCreated runs, because it is read there without a
     * check.
     */
    lateinit var viewModel: StatusViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.currentValue.observe(viewLifecycleOwner) { contact ->
            contact ?: return@observe

            val (phone, email) = contact

            registrationErrorView.run {
                val links = mutableListOf<SpannableActionData>()

                // This gate means the action list holds one entry (the email) or two (the phone,
                // then the email).
                if (isNotBlank(phone))
                    links += SpannableActionData(phone, { dialPhone(requireContext(), phone) }, R.string.phone_number_pattern)

                val byEmailRes = getString(R.string.registration_error_title_text_feedback_pattern)
                // The email action gets null where the phone action passes its pattern resource.
                links += SpannableActionData(byEmailRes, { sendEmail(requireContext(), email) }, null)

                setContent(
                        icon = R.drawable.ic_zero_data_service_error,
                        title = R.string.registration_error_title,
                        text = R.string.registration_error_title_text_pattern,
                        buttonText = R.string.registration_documents_error_back_to_registration,
                        actions = links
                )

                button.setOnClick {
                    findNavController().navigate(R.id.action_error_to_registration)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        findNavController().navigate(R.id.action_error_to_registration)
        // Returning true marks the back press as handled once the same navigation as the button
        // has been started.
        return true
    }
}
