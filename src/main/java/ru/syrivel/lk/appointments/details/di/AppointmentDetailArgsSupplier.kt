/*
 * Reads the parcelable screen arguments stored under "_ARG_KEY" in the detail fragment's argument
 * bundle, for whoever asks the supplier for its current value. The lookup runs again on every
 * call, and it throws when the bundle or its entry is missing.
 */
package ru.syrivel.lk.appointments.details.di

import unnamed.getParcelableArgument

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import unnamed.ResultSupplier

class AppointmentDetailArgsSupplier(
    fragment: AppointmentDetailFragment,
    private val detailFragment: AppointmentDetailFragment
) : ResultSupplier<Any> {
    /**
     * Kept only as the plain Fragment handed to getParcelableArgument, while the bundle itself
     * comes from detailFragment.
     */
    private val fragment: Fragment = fragment

    /**
     * The elvis throw fires both when the fragment has no arguments bundle and when
     * getParcelableArgument returns null.
     */
    override fun currentValue(): Any {
        return detailFragment.arguments
            ?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${AppointmentDetailArguments::class.java.name} not found in bundle")
    }
}
