/*
 * Supplies the step arguments for the appointment type search screen. On every currentValue call,
 * it reads the parcelable stored under "_ARG_KEY" in the holder fragment's arguments bundle.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment
import unnamed.ResultSupplier
import unnamed.getParcelableArgument

class SearchAppointmentTypeArguments(
    private val fragment: Fragment,
    private val argumentsHolder: SearchAppointmentTypeFragment,
) : ResultSupplier<AppointmentTypeStepArguments> {

    /**
     * Throws IllegalArgumentException when the holder has no arguments bundle and also when the
     * parcelable lookup yields null.
     */
    override fun currentValue(): AppointmentTypeStepArguments = argumentsHolder.arguments
        ?.let { getParcelableArgument<AppointmentTypeStepArguments>(fragment, "_ARG_KEY", it) }
        ?: throw IllegalArgumentException("${AppointmentTypeStepArguments::class.java.name} not found in bundle")
}
