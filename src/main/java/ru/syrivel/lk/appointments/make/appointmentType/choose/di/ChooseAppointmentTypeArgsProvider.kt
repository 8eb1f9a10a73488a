/*
 * Supplies the appointment-type step arguments by reading them from the type fragment's arguments
 * bundle under the fixed "_ARG_KEY" key.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.di

import unnamed.getParcelableArgument

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.appointmentType.choose.view.ChooseAppointmentTypeFragment
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments

import unnamed.ResultSupplier

internal class ChooseAppointmentTypeArgsProvider(
    private val fragment: Fragment,
    private val typeFragment: ChooseAppointmentTypeFragment,
) : ResultSupplier<AppointmentTypeStepArguments> {
    /**
     * Throws IllegalArgumentException when the fragment has no arguments bundle or the lookup
     * yields null, so callers never receive null.
     */
    override fun currentValue(): AppointmentTypeStepArguments =
        typeFragment.arguments?.let {
            getParcelableArgument<AppointmentTypeStepArguments>(fragment, "_ARG_KEY", it)
        }
            ?: throw IllegalArgumentException("""${AppointmentTypeStepArguments::class.java.getName()} not found in bundle""")
}
