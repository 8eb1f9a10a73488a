/*
 * Shows the passport step of registration document upload and forwards to the selfie step. When
 * the view is created, it sets the toolbar header and step counter, the passport icon and the
 * description text. Pressing continue combines the registration arguments read from this
 * fragment's bundle with the documentPath property into RegistrationPassportArguments. It then
 * navigates to the selfie destination with that object in the bundle.
 */
package ru.syrivel.lk.auth.registration.adddocuments.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.getDrawable
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_registration_documents.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationArguments
import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments
import unnamed.RegistrationStep3ViewModel
import unnamed.attachToolbar
import unnamed.TokenRetriever.getParcelableArgument
import unnamed.setOnClick
import unnamed.setHeaderText
import unnamed.setStepText

class RegistrationDocumentsPassportFragment : RegistrationDocumentFragment() {

    override lateinit var viewModel: RegistrationStep3ViewModel

    override val layoutResId = R.layout.fragment_registration_documents

    // Read from the fragment's bundle; a missing value is a programming error
    private val registrationArguments: RegistrationArguments by lazy(LazyThreadSafetyMode.NONE) {
        // The bundle is read on first access, and the only access is inside the continue click, so
        // a bad argument fails at that click and not at creation. NONE skips locking, so the first
        // access must not race another thread.
        val parcelable = arguments?.let { getParcelableArgument(this, "_ARG_KEY", it) }
        // A null bundle, an absent key or a null value ends in IllegalArgumentException. A value
        // of another type throws ClassCastException at the cast first.
        requireNotNull(parcelable as RegistrationArguments?) { "${RegistrationArguments::class.java.name} not found in bundle" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachToolbar(toolbar) { (toolbarView, appBar) ->
            toolbarView.setHeaderText(getString(R.string.add_card_passport))
            // The step pattern is filled with 1 and 2 as its format arguments.
            toolbarView.setStepText(getString(R.string.make_appointment_step, 1, 2))
            // The app bar is forced open each time the view is created.
            appBar.setExpanded(true)
        }

        documentIconImageView.setImageDrawable(getDrawable(R.drawable.ic_passport, this))

        documentDescriptionTextView.text = getString(R.string.add_card_passport_text)

        documentContinueButton.setOnClick {
            val registrationPassportArguments = RegistrationPassportArguments(
                    registrationArguments = registrationArguments,
                    registrationPassportIndexPath = documentPath!!
            )
            findNavController().navigate(
                    R.id.action_passport_to_selfie,
                    bundleOf("RegistrationDocumentsSelfieFragment_ARG_KEY" to registrationPassportArguments)
            )
        }
    }
}
