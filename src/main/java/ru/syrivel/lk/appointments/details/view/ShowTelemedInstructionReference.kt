/*
 * Shows the telemed instructions dialog in the appointment fragment's child fragment manager,
 * built from the appointment type name. A fragment already under the shared tag is reused,
 * otherwise one is created. Only a DialogFragment for which WE6MXJSzwU04OeO0RvNni returns false
 * gets a transaction carrying the arguments, which is then committed.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.fragment.app.DialogFragment

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType

import unnamed.bundleOf
import unnamed.prepareDialogTransaction

internal class ShowTelemedInstructionReference(
    private val appointmentFragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        val manager = appointmentFragment.childFragmentManager
        val arguments = InstructionsArguments(
            currentSpeciality = appointmentFragment.viewModel.appointmentTypeModel.name,
            bloksType = InstructionsType.TELEMED,
            errorTryAgain = false,
            instructionsType = AnalyticsEventsFactory.TelemedFaqTypes.APPOINTMENT
        )
        // OpenInstructionForHowItWorkReference uses the same tag, so a dialog opened by either
        // class is found here.
        val fragment = manager.findFragmentByTag("InstructionsDialogFragment_TAG")
            ?: InstructionsDialogFragment::class.java.newInstance()
        if (fragment is DialogFragment && !fragment.WE6MXJSzwU04OeO0RvNni()) {
            val transaction = prepareDialogTransaction(
                fragment,
                bundleOf("InstructionsDialogFragment_ARG_KEY" to arguments),
                manager
            )
            // adds the dialog without a container view
            transaction.A4nX1bliVOu5tt3JaUwef6k(0, fragment, "InstructionsDialogFragment_TAG", 1)
            transaction.y61wN2d5JekZpCxk2eKuJ8mngVO2Y()
        }
    }
}
