/*
 * Shows the selfie step of document registration, filling the toolbar, icon and description, and
 * sends registration through the view model when the continue button is tapped. Passport data
 * comes lazily from the fragment arguments and is first read on that tap. The view model's
 * errorEvent then drives the screen: an empty state moves to the success screen, a text state
 * moves to the error screen, and loading shows a progress dialog.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.getDrawable
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_registration_documents.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments
import unnamed.MessageContent as RegistrationState
import unnamed.RegistrationStep3ViewModel
import unnamed.attachToolbar
import unnamed.getParcelableArgument
import unnamed.hideProgressDialog
import unnamed.setOnClick
import unnamed.setHeaderText
import unnamed.setStepText
import unnamed.showProgressDialog

class RegistrationDocumentsSelfieFragment : RegistrationDocumentFragment() {
    override val layoutResId: Int = R.layout.fragment_registration_documents

    // Read once from the fragment arguments; a missing value is a programming error.
    private val passportArguments: RegistrationPassportArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: RegistrationPassportArguments? =
            if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) {
            RegistrationPassportArguments::class.java.name + " not found in bundle"
        }
    }
    override lateinit var viewModel: RegistrationStep3ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachToolbar(toolbar) { (toolbarView, appBar) ->
            toolbarView.setHeaderText(getString(R.string.add_card_selfie_title))
            // Fills the step string with 2 and 2, so the step counter shows the second of two
            // steps.
            toolbarView.setStepText(getString(R.string.make_appointment_step, 2, 2))
            appBar.setExpanded(true)
        }

        documentIconImageView.setImageDrawable(getDrawable(R.drawable.ic_selfie, this))
        documentDescriptionTextView.text = getString(R.string.add_card_selfie_text)
        documentContinueButton.setOnClick {
            // The first tap triggers the lazy read, so missing arguments fail here rather than
            // when the view is created.
            viewModel.register(passportArguments)
        }

        // viewLifecycleOwner stops delivery after onDestroyView, so no navigation is attempted on
        // a torn-down view.
        viewModel.errorEvent.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Any new state replaces the progress dialog; only loading shows it again.
                hideProgressDialog()
                when {
                    // Empty and Loading are matched by equality, while Text is matched by type
                    // because it carries content. Any other state only hides the dialog.
                    it == RegistrationState.Empty ->
                        findNavController().navigate(R.id.action_selfie_to_success)
                    it is RegistrationState.Text ->
                        findNavController().navigate(R.id.action_selfie_to_error)
                    it == RegistrationState.Loading ->
                        showProgressDialog("", false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
