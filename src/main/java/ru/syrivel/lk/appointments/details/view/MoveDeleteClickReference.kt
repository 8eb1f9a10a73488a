/*
 * Shows the cancel dialog for the current appointment, built from the formatted date, doctor name,
 * cancel permission and service phone held by the view model.
 */
package ru.syrivel.lk.appointments.details.view

import unnamed.prepareDialogTransaction

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailCancelDialogArguments
import unnamed.BundleFactory

class MoveDeleteClickReference(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        // The appointment timestamp in milliseconds is wrapped in a DateModel and formatted as a
        // full day and month.
        val date = fragment.dateFormatter.formatDayMonthFull(
            DateModel(fragment.viewModel.appointmentModel.date.timeMillis)
        )
        val arguments = AppointmentDetailCancelDialogArguments(
            appointmentDate = date,
            doctorFullName = fragment.viewModel.doctorInfo?.name ?: "",
            isCancellable = fragment.viewModel.isCancelAllowed,
            servicePhone = fragment.viewModel.servicePhone
        )
        val manager = fragment.childFragmentManager
        // Reuse the dialog already registered under this tag, if any
        val dialog: Fragment = manager.findFragmentByTag("AppointmentDetailCancelDialogFragment_TAG")
            ?: AppointmentDetailCancelDialogFragment::class.java.newInstance()
        // If the tagged dialog is already added, nothing happens, so repeated taps do not stack
        // dialogs.
        if (dialog is DialogFragment && !dialog.isAdded) {
            val transaction = prepareDialogTransaction(
                dialog,
                BundleFactory.bundleOf(Pair("AppointmentDetailCancelDialogFragment_ARG_KEY", arguments)),
                manager
            )
            transaction.add(dialog, "AppointmentDetailCancelDialogFragment_TAG")
            transaction.commit()
        }
    }

}
