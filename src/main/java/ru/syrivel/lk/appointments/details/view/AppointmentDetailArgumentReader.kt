/*
 * Returns the parcelable stored under a fixed key in argumentSource's arguments, and throws
 * IllegalArgumentException when that lookup yields null.
 */
package ru.syrivel.lk.appointments.details.view

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments

import unnamed.getParcelableArgument

class AppointmentDetailArgumentReader(
    val fragment: Fragment,
    val argumentSource: Fragment,
) : () -> Parcelable {

    override fun invoke(): Parcelable {
        return argumentSource.arguments?.let {
            // The bundle comes from argumentSource, while the lookup is called on fragment.
            fragment.getParcelableArgument("_ARG_KEY", it)
        } ?: throw IllegalArgumentException(
            AppointmentDetailArguments::class.java.name + " not found in bundle"
        )
    }
}
