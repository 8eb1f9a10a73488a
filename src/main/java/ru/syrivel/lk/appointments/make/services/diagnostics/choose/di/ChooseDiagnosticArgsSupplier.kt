/*
 * Supplies the parcelable passed to a diagnostic-choice fragment under "_ARG_KEY": get reads the
 * fragment's argument bundle, extracts that entry, and throws rather than return null when either
 * is absent.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.choose.di

import unnamed.getParcelableArgument

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment

import unnamed.ResultSupplier

class ChooseDiagnosticArgsSupplier(
    diagnosticFragment: ChooseDiagnosticFragment,
    private val fragment: ChooseDiagnosticFragment
) : unnamed.Provider3<Any> {
    private val diagnosticFragment: Fragment = diagnosticFragment

    override fun get(): Any {
        val arguments = fragment.arguments
        val parcelable: Parcelable? = if (arguments != null) {
            getParcelableArgument(diagnosticFragment, "_ARG_KEY", arguments)
        } else {
            null
        }
        // requireNotNull throws IllegalArgumentException with a message naming
        // ChooseDoctorArguments, but the value is returned as Any without a cast.
        return requireNotNull(parcelable) { ChooseDoctorArguments::class.java.name + " not found in bundle" }
    }
}
