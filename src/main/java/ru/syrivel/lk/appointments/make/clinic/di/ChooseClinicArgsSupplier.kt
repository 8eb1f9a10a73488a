/*
 * Each call reads the clinic-choice arguments from the chooser fragment's argument bundle, passing
 * the separate host fragment to getParcelableArgument along with that bundle.
 */
package ru.syrivel.lk.appointments.make.clinic.di

import unnamed.getParcelableArgument

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment
import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments


class ChooseClinicArgsSupplier constructor(
    private val fragment: Fragment,
    private val chooseClinicFragment: ChooseClinicFragment
) : () -> ChooseClinicArguments {

    override fun invoke(): ChooseClinicArguments {
        val bundle = chooseClinicFragment.arguments
        val parcelable: ChooseClinicArguments? = if (bundle != null)
            getParcelableArgument(fragment, "_ARG_KEY", bundle)
        else
            null
        // A null bundle and a missing entry both end here, so callers never get null and instead
        // get an IllegalArgumentException.
        return requireNotNull(parcelable) { ChooseClinicArguments::class.java.name + " not found in bundle" }
    }
}
