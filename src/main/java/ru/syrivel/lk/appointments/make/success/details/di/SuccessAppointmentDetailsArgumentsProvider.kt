/*
 * Supplies the success-details screen's parcelable arguments as a no-argument function: it reads
 * them from the details fragment's arguments bundle and fails fast when they are missing.
 */
package ru.syrivel.lk.appointments.make.success.details.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsFragment
import unnamed.getParcelableArgument

class SuccessAppointmentDetailsArgumentsProvider(
        private val fragment: Fragment,
        private val detailsFragment: SuccessAppointmentDetailsFragment
) : () -> Any {

    /**
     * Throws IllegalArgumentException when detailsFragment has no arguments bundle, or when the
     * lookup under "_ARG_KEY" yields null.
     */
    override fun invoke(): Any =
         detailsFragment.arguments
                 ?.let {
                    fragment.getParcelableArgument<SuccessAppointmentDetailsArguments>("_ARG_KEY", it)
                }
                ?: throw IllegalArgumentException("${SuccessAppointmentDetailsArguments::class.java.name} not found in bundle")
}
