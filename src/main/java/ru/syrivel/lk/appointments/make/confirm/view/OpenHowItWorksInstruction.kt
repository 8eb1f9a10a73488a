/*
 * Opens the how-it-works instructions dialog for the chosen appointment type as a child of the
 * confirmation fragment. It builds InstructionsArguments from the type's title, finds an existing
 * dialog by tag or creates a new one, and commits a transaction that adds the dialog with those
 * arguments in a bundle.
 */
package ru.syrivel.lk.appointments.make.confirm.view

import unnamed.prepareDialogTransaction

import androidx.fragment.app.DialogFragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType

import unnamed.BundleFactory
import unnamed.ResultSupplier

internal class OpenHowItWorksInstruction(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        ConfirmAppointmentFragment::class.java,
        "openInstructionForHowItWork",
        "openInstructionForHowItWork()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Any = with<ConfirmAppointmentFragment, Unit>(
        receiver as ConfirmAppointmentFragment
    ) {
        // If there is no appointment type or no title, nothing is shown.
        val title = confirmArguments.appointmentType?.title ?: return@with

        val fragmentManager = childFragmentManager

        val instructionsArguments = InstructionsArguments(
            title,
            InstructionsType.APPOINTMENT,
            false,
            AnalyticsEventsFactory.TelemedFaqTypes.APPOINTMENT
        )

        // Lookup and add use the same tag, so a second tap finds the first dialog; newInstance
        // needs a public no-argument constructor.
        val fragment = fragmentManager.findFragmentByTag("InstructionsDialogFragment_TAG")
            ?: InstructionsDialogFragment::class.java.newInstance()

        val dialog = fragment as? DialogFragment ?: return@with

        // Skipping a dialog that is already added keeps the same fragment from being added twice.
        if (dialog.isAdded) return@with

        prepareDialogTransaction(
            dialog,
            BundleFactory.create(
                "InstructionsDialogFragment_ARG_KEY" to instructionsArguments
            ),
            fragmentManager
        ).apply {
            // Add the dialog to the transaction under its tag, then run the transaction.
            add(fragment, "InstructionsDialogFragment_TAG")
            commit()
        }
    }
}
