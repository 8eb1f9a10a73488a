/*
 * Supplies the arguments of the COVID vaccination choice screen. It reads a parcelable from the
 * fragment's arguments bundle under the key "_ARG_KEY". When there is nothing to read, it fails
 * with an IllegalArgumentException whose message names CommonChooseCovidServiceArguments.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.choose.di

import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.view.ChooseCovidVaccinationFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class ChooseCovidVaccinationArgsSupplier(private val hostFragment: ChooseCovidVaccinationFragment, private val chooseCovidVaccinationFragment: ChooseCovidVaccinationFragment) : ResultSupplier<Any> {

    // Reads the screen arguments from the fragment's bundle; a missing bundle counts as missing arguments
    override fun currentValue(): Any {
        return chooseCovidVaccinationFragment.arguments?.let {
            // hostFragment goes to the lookup together with the key, while the bundle itself comes
            // from chooseCovidVaccinationFragment.
            TokenRetriever.getParcelableArgument(
                    hostFragment,
                    "_ARG_KEY",
                    it
            )
        } ?: throw IllegalArgumentException("${CommonChooseCovidServiceArguments::class.java.name} not found in bundle")
    }
}
