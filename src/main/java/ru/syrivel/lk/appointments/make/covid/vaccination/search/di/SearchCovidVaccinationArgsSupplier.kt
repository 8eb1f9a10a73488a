/*
 * Supplies the arguments of the COVID vaccination search screen. It reads a parcelable stored
 * under "_ARG_KEY" in the fragment's arguments bundle. If nothing can be read, it throws an
 * IllegalArgumentException whose message names CommonSearchCovidServiceArguments.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.search.di

import ru.syrivel.lk.appointments.make.covid.common.search.arguments.CommonSearchCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.vaccination.search.view.SearchCovidVaccinationFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class SearchCovidVaccinationArgsSupplier(private val hostFragment: SearchCovidVaccinationFragment, private val searchCovidVaccinationFragment: SearchCovidVaccinationFragment) : ResultSupplier<Any> {

    // Reads the screen arguments from the fragment's bundle; a missing bundle counts as missing arguments
    override fun currentValue(): Any {
        return searchCovidVaccinationFragment.arguments?.let {
            // The key and bundle are passed together with hostFragment, while the bundle comes
            // from searchCovidVaccinationFragment.
            TokenRetriever.getParcelableArgument(
                    hostFragment,
                    "_ARG_KEY",
                    it
            )
        } ?: throw IllegalArgumentException(CommonSearchCovidServiceArguments::class.java.name + " not found in bundle")
    }
}
