/*
 * Shows the selfie step of the add-medical-card flow. When the view is created, it fills the
 * toolbar with a title and step counter, sets the document icon and description, and wires the
 * continue button. Pressing continue packs the passport step's data, the passport file path and
 * the selected file path into proxy arguments, then navigates to the proxy step. The lateinit
 * viewModel must be assigned before viewModel() is called.
 */
package ru.syrivel.lk.addmedcard.documents.selfie.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import renrerel.kotlin.fragment.getDrawable

import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardPassportArguments
import ru.syrivel.lk.addmedcard.arguments.AddMedCardProxyArguments
import ru.syrivel.lk.addmedcard.documents.common.view.AddMedCardDocumentsFragment
import ru.syrivel.lk.addmedcard.documents.common.view.attachToolbar
import unnamed.setHeaderText
import unnamed.setStepText
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

import unnamed.AddMedCardViewModel
import renrerel.kotlin.fragment.arguments
import unnamed.attachToolbar
import unnamed.BundleFactory.createBundle as bundle
import unnamed.findNavController
import unnamed.setOnClick

/**
 * Selfie step of adding a medical card; continues to the proxy documents step.
 */
class AddMedCardDocumentsSelfieFragment :
    AddMedCardDocumentsFragment() {

    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddMedCardViewModel

    override fun viewModel() = viewModel

    /**
     * Delegated to the fragment arguments; supplies the passport data and file path that are
     * forwarded when continue is pressed.
     */
    private val passportArguments by arguments<AddMedCardPassportArguments>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachToolbar(requireView().findViewById<MakeAppointmentToolbarView>(R.id.toolbar)) { (toolbarView, controller) ->
            toolbarView.setHeaderText(getString(R.string.add_card_selfie_title))
            // Passes 2 and 3 as the arguments of the step format string.
            toolbarView.setStepText(getString(R.string.make_appointment_step, 2, 3))

            controller.setExpanded(true)
        }

        requireView().findViewById<ImageView>(R.id.documentIconImageView)
            .setImageDrawable(getDrawable(R.drawable.ic_selfie))
        requireView().findViewById<AppCompatTextView>(R.id.documentDescriptionTextView)
            .setText(getString(R.string.add_card_selfie_text))
        requireView().findViewById<AppCompatButton>(R.id.documentContinueButton).setOnClick {
            // The !! on selectedFilePath throws NullPointerException if no file is chosen when
            // continue is pressed.
            findNavController().navigate(
                R.id.action_add_med_card_selfie_to_proxy,
                bundle(
                    "AddMedCardDocumentsProxyFragment_ARG_KEY" to AddMedCardProxyArguments(
                        passportArguments.data,
                        passportArguments.passportFilePath,
                        selectedFilePath!!
                    )
                ),
                null,
                null
            )
        }
    }
}
