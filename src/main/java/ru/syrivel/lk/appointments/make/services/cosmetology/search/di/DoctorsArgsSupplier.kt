/*
 * Supplies the ChooseDoctorArguments for a cosmetology search as a no-argument function. It reads
 * them under the key "_ARG_KEY" from the search fragment's arguments bundle and throws when they
 * cannot be read.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.search.di

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment

import unnamed.getParcelableArgument

class DoctorsArgsSupplier(
    private val fragment: Fragment,
    private val searchFragment: CosmetologyTypesSearchFragment
) : () -> ChooseDoctorArguments {
    // Reads the doctor choice arguments from the fragment's bundle and fails if they are absent.
    override fun invoke(): ChooseDoctorArguments {
        // The bundle comes from searchFragment, while fragment only performs the typed lookup; a
        // null bundle or a null lookup result both reach the throw.
        return searchFragment.arguments?.let { bundle ->
            fragment.getParcelableArgument<ChooseDoctorArguments>("_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException(ChooseDoctorArguments::class.java.name + " not found in bundle")
    }
}
