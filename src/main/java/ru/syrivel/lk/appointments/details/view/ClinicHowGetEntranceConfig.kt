/*
 * Configures the builder it is given by setting its toolbar to the primary color, resolved through
 * the fragment it was created with.
 */
package ru.syrivel.lk.appointments.details.view

import renrerel.kotlin.fragment.getColor
import ru.avapeter.selfservice.R
import unnamed.CustomTabsIntentBuilder

class ClinicHowGetEntranceConfig(
    private val fragment: AppointmentDetailFragment
): (CustomTabsIntentBuilder) -> Unit {

    override fun invoke(builder: CustomTabsIntentBuilder) {
        builder.setToolbarColor(getColor(R.color.primary, fragment))
    }

}
