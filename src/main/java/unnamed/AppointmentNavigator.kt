package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.recommendations.vaccination.screen.arguments.VaccinationScreenArguments

/**
 * Each navigation does nothing when the fragment has no nav host provider.
 */
class AppointmentNavigator constructor(
    private val fragment: BaseFragment,
    private val tabSwitcher: TabSwitcher
) : TabNavigator {

    override fun openNextDestinationsForPatient(patient: AppointmentPatientData) {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(tabSwitcher.moreIntent(patient.emotionalStateTestDestinations()))
    }

    /**
     * Clearing goes to the recommendations tab with no extra destination.
     */
    override fun clearDestinations() {
        ViewUtils.findNavHostProvider(fragment)?.navigate(tabSwitcher.withRecommendations())
    }

    override fun openNextDestinationsAfterBooking(patient: AppointmentPatientData) {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(tabSwitcher.moreIntent(patient.lifestyleTestDestinations()))
    }

    /**
     * Home is reached through the payments intent.
     */
    override fun openHome() {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(tabSwitcher.paymentsIntent())
    }

    /**
     * Goes through the recommendations tab, passing VaccinationScreenArguments(0) under a fixed
     * bundle key.
     */
    override fun openVaccinations() {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(
                tabSwitcher.withRecommendations(
                    DestinationData(
                        R.id.action_recommendations_to_vaccinations,
                        BundleFactory.create(
                            "VaccinationScreenFragment_ARG_KEY" to VaccinationScreenArguments(0)
                        )
                    )
                )
            )
    }

    override fun openTests() {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(
                tabSwitcher.moreIntent(
                    DestinationData(R.id.action_more_to_tests, null).toList()
                )
            )
    }

    override fun openChat() {
        ViewUtils.findNavHostProvider(fragment)
            ?.navigate(
                tabSwitcher.moreIntent(
                    DestinationData(R.id.action_more_to_chat, null).singletonListOf()
                )
            )
    }

    /**
     * Back opens the system app settings rather than popping the stack; requireContext throws if
     * the fragment is detached.
     */
    override fun handleBack() {
        fragment.requireContext().openAppSettings()
    }
}
