/*
 * Supplies the doctor search screen's arguments as a value by reading the Parcelable stored under
 * "_ARG_KEY" in the search fragment's bundle.
 */
package ru.syrivel.lk.appointments.make.doctors.search.di

import unnamed.getParcelableArgument

import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment
import ru.syrivel.lk.appointments.make.doctors.search.view.arguments.SearchDoctorArguments
import unnamed.ResultSupplier

class DoctorsSearchArgsSupplier : ResultSupplier<Any> {
    private val fragment: Fragment
    private val searchFragment: DoctorsSearchFragment

    constructor(
        fragment: DoctorsSearchFragment,
        other: DoctorsSearchFragment
    ) {
        this.fragment = fragment
        searchFragment = other
    }

    /**
     * The bundle comes from searchFragment, while fragment is passed to getParcelableArgument. If
     * the bundle is absent or the lookup gives null, requireNotNull throws
     * IllegalArgumentException with a message naming SearchDoctorArguments.
     */
    override fun currentValue(): Any {
        val parcelable: Parcelable? = searchFragment.getArguments()?.let {
            getParcelableArgument(fragment, "_ARG_KEY", it)
        }
        return requireNotNull(parcelable) { SearchDoctorArguments::class.java.name + " not found in bundle" }
    }
}
