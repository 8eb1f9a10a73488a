/*
 * Shows the passport step of adding a medical card, which is step 1 of 3, by filling the shared
 * document layout with the passport header, icon and description. When continue is tapped, the
 * arguments read from this fragment's bundle are wrapped together with the selected file path in
 * AddMedCardPassportArguments. The fragment then navigates to the selfie step.
 */
package ru.syrivel.lk.addmedcard.documents.passport.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import renrerel.kotlin.fragment.getDrawable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardArguments
import ru.syrivel.lk.addmedcard.arguments.AddMedCardPassportArguments
import ru.syrivel.lk.addmedcard.documents.common.view.AddMedCardDocumentsFragment
import ru.syrivel.lk.addmedcard.documents.common.view.attachToolbar
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

import unnamed.AddMedCardViewModel
import unnamed.BundleArgs
import unnamed.attachToolbar
import unnamed.setOnClick

class AddMedCardDocumentsPassportFragment : AddMedCardDocumentsFragment() {

    /**
     * This must be assigned before viewModel() is first called, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddMedCardViewModel

    override fun viewModel() = viewModel

    // Read lazily from the fragment arguments; missing arguments are an error.
    private val addMedCardArguments by lazy(LazyThreadSafetyMode.NONE) {
        // NONE mode skips locking, so the first read must not race across threads.
        val bundle = arguments
        val parcelable = if (bundle != null) {
            BundleArgs.getParcelableArgument(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A null bundle and a missing key both end here with IllegalArgumentException naming the
        // arguments class. After that, the cast needs the stored value to be an
        // AddMedCardArguments.
        requireNotNull(parcelable) { AddMedCardArguments::class.java.name + " not found in bundle" }
            as AddMedCardArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda destructures the pair that attachToolbar supplies into the toolbar view and
        // its app bar layout.
        attachToolbar(requireView().findViewById<MakeAppointmentToolbarView>(R.id.toolbar)) { (toolbarView, appBarLayout) ->

            toolbarView.headerText = getString(R.string.add_card_passport)
            // The step label is formatted with 1 and 3, which marks passport as the first of three
            // steps.
            toolbarView.stepText = getString(R.string.make_appointment_step, 1, 3)

            // Expands the app bar so the header and step text are shown fully when the screen
            // opens.
            appBarLayout.setExpanded(true)
        }

        requireView().findViewById<ImageView>(R.id.documentIconImageView).setImageDrawable(
            getDrawable(R.drawable.ic_passport)
        )

        requireView().findViewById<AppCompatTextView>(R.id.documentDescriptionTextView).setText(
            getString(R.string.add_card_passport_text)
        )

        requireView().findViewById<AppCompatButton>(R.id.documentContinueButton).setOnClick {
            // Reading addMedCardArguments here triggers the lazy lookup if it hasn't run yet. The
            // !! on selectedFilePath throws NullPointerException if no file path has been set when
            // continue is tapped.
            findNavController().navigate(
                R.id.action_add_med_card_passport_to_selfie,
                bundleOf(
                    "AddMedCardDocumentsSelfieFragment_ARG_KEY" to AddMedCardPassportArguments(
                        addMedCardArguments,
                        selectedFilePath!!
                    )
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
