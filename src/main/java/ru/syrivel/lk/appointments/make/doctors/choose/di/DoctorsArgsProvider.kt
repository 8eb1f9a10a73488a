/*
 * Fetches ChooseDoctorArguments from a fragment's argument Bundle under the "_ARG_KEY" key, and
 * fails instead of returning null.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.di

import android.os.Bundle
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.doctors.choose.view.ChooseDoctorFragment
import unnamed.getParcelableArgument

class DoctorsArgsProvider(
    private val fragment: ChooseDoctorFragment,
    private val doctorFragment: ChooseDoctorFragment
) : () -> ChooseDoctorArguments {

    override fun invoke(): ChooseDoctorArguments {
        // The Bundle is read from doctorFragment, while getParcelableArgument is called on
        // fragment; both are ChooseDoctorFragment constructor arguments.
        val arguments: Bundle? = doctorFragment.arguments
        val argumentValue: ChooseDoctorArguments? =
            if (arguments != null) fragment.getParcelableArgument<ChooseDoctorArguments>("_ARG_KEY", arguments) else null
        // A missing Bundle and a missing entry both end here with IllegalArgumentException, whose
        // message names the expected class.
        requireNotNull(argumentValue) {
            "${ChooseDoctorArguments::class.java.name} not found in bundle"
        }
        return argumentValue
    }
}
