/*
 * Reads the parcelable stored under "_ARG_KEY" in the search fragment's arguments each time a
 * value is requested, and passes the host fragment to the lookup.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.search.di

import unnamed.getParcelableArgument

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment

import unnamed.ResultSupplier

class DoctorsArgsProvider(
    private val fragment: Fragment,
    private val searchFragment: DiagnosticsTypesSearchFragment
) : ResultSupplier<Parcelable> {
    override fun currentValue(): Parcelable {
        // Throws IllegalArgumentException when the arguments bundle is null or when the lookup
        // returns null.
        return searchFragment.arguments?.let { args ->
            getParcelableArgument(fragment, "_ARG_KEY", args)
        } ?: throw IllegalArgumentException(ChooseDoctorArguments::class.java.name + " not found in bundle")
    }
}
