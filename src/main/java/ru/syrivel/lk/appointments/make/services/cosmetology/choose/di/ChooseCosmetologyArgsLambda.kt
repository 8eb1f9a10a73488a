/*
 * Returns the parcelable value stored under "_ARG_KEY" in a fragment's arguments bundle whenever
 * this lambda is invoked.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.choose.di

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment

import unnamed.Action
import unnamed.getParcelableArgument

class ChooseCosmetologyArgsLambda(
    private val fragment: ChooseCosmetologyFragment,
    private val chooseFragment: ChooseCosmetologyFragment
) : () -> Any {

    override fun invoke(): Any {
        // The bundle comes from chooseFragment but the lookup receives fragment. A null bundle, or
        // a null lookup result, throws.
        return chooseFragment.arguments
            ?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${ChooseDoctorArguments::class.java.name} not found in bundle")
    }
}
