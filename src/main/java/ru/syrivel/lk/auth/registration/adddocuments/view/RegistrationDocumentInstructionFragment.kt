/*
 * Runs the document-instruction step of registration: it either forwards the registration data to
 * the passport screen or submits registration without a passport file. The registration arguments
 * are read lazily from the fragment's bundle. The view model's error event then drives a progress
 * dialog and navigation to success or error screens. The lateinit viewModel must be set before
 * onViewCreated reaches the observer and click handlers, or accessing it throws.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import renrerel.kotlin.fragment.setupToolbar

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationArguments
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments

import unnamed.MessageContent
import unnamed.RegistrationStep3ViewModel
import unnamed.TokenRetriever
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.hideProgressDialog
import unnamed.setOnClick
import unnamed.showProgressDialog

class RegistrationDocumentInstructionFragment : RegistrationDocumentFragment() {
    override val layoutResId: Int = R.layout.fragment_registration_documents_instruction

    /**
     * Resolved on first access without synchronization. It throws IllegalArgumentException when
     * the fragment has no arguments or the parcelable under "_ARG_KEY" is null.
     */
    private val registrationArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments
            ?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) as RegistrationArguments? }
            ?: throw IllegalArgumentException("${RegistrationArguments::class.java.name} not found in bundle")
    }

    override lateinit var viewModel: RegistrationStep3ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) { setDisplayHomeAsUpEnabled(true) }
        // This button only navigates; the arguments go to the passport screen unchanged under that
        // screen's own key.
        requireView().findViewById<AppCompatButton>(R.id.addMedCardDocumentsGoToPassportButton2).setOnClick {
            this.findNavController().navigate(
                R.id.action_instruction_to_passport,
                bundleOf("RegistrationDocumentsPassportFragment_ARG_KEY" to registrationArguments),
                null,
                null
            )
        }
        // This button skips the passport screen and starts registration at once, with a null
        // passport file path.
        requireView().findViewById<AppCompatButton>(R.id.addMedCardDocumentsGoToPassportButton).setOnClick {
            val arguments = RegistrationPassportArguments(
                registrationData = registrationArguments,
                passportFilePath = null
            )
            viewModel.register(arguments)
        }
        viewModel.errorEvent.liveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored and leave any open dialog as it is.
            it ?: return@observe
            // Every non-null state first hides the dialog, so Loading hides it and then shows it
            // again.
            this.hideProgressDialog()

            // Empty is treated as success; any Text message leads to the error screen, and its
            // text is not used here.
            when (it) {
                MessageContent.Empty -> {
                    this.findNavController().navigate(
                        R.id.action_selfie_to_success,
                        null,
                        null,
                        null
                    )
                }

                is MessageContent.Text -> {
                    this.findNavController().navigate(
                        R.id.action_selfie_to_error,
                        null,
                        null,
                        null
                    )
                }

                MessageContent.Loading -> {
                    this.showProgressDialog("", false)
                }
            }
        }
    }
}
