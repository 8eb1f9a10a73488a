/*
 * Passes the link with a ClinicHowGetEntranceConfig to ContextExtensions.openCustomTabsOrBrowser;
 * requireContext throws if the fragment is detached.
 */
package ru.syrivel.lk.appointments.details.view


class ClinicEntranceClickReference(
    private val fragment: AppointmentDetailFragment
) : (String) -> Unit {

    override fun invoke(link: String) {
        ContextExtensions.openCustomTabsOrBrowser(
            fragment.requireContext(),
            link,
            ClinicHowGetEntranceConfig(fragment)
        )
    }

}
