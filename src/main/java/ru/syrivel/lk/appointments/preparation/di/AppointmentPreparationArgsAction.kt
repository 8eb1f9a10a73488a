/*
 * Returns the preparation screen's arguments as a Parcelable read from a fragment's argument
 * bundle under "_ARG_KEY". The bundle comes from preparationFragment, while the fragment field is
 * what gets passed to getParcelableArgument.
 */
package ru.syrivel.lk.appointments.preparation.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.preparation.arguments.AppointmentPreparationArguments
import ru.syrivel.lk.appointments.preparation.view.AppointmentPreparationFragment

import unnamed.getParcelableArgument

internal class AppointmentPreparationArgsAction(
    fragment: AppointmentPreparationFragment,
    private val preparationFragment: AppointmentPreparationFragment
) : Function0<Parcelable> {
    private val fragment: Fragment = fragment

    override fun invoke(): Parcelable {
        // An IllegalArgumentException is thrown when preparationFragment has no arguments, or when
        // the lookup yields null.
        return preparationFragment.arguments?.let {
            getParcelableArgument(fragment, "_ARG_KEY", it)
        } ?: throw IllegalArgumentException("${AppointmentPreparationArguments::class.java.name} not found in bundle")
    }
}
