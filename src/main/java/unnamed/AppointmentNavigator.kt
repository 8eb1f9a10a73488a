/*
 * Routes screen actions to other tabs or screens. Each open method except openSettings asks
 * ViewUtils for the nav host provider of the held fragment. It then passes that provider intent
 * data built by tabSwitcher: a more-tab intent with a destination list, a recommendations intent
 * or a payments intent. If no provider is found, the safe call drops the request without error.
 * openSettings goes through the fragment's context instead.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.recommendations.vaccination.screen.arguments.VaccinationScreenArguments

class AppointmentNavigator constructor(
    private val fragment: BaseFragment,
    private val tabSwitcher: NavigationIntents
) : TabNavigator {

    /**
     * Builds the more-tab destination list from the patient with
     * AppHelpers2.emotionalStateTestDestinations; openPatientAppointmentFlow follows the same
     * steps but uses lifestyleTestDestinations.
     */
    override fun openAppointmentFlow(patient: AppointmentPatientData) {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(tabSwitcher.moreIntent(AppHelpers2.emotionalStateTestDestinations(patient)))
    }

    /**
     * Opens the recommendations tab with no extra destination.
     */
    override fun openRecommendations() {
        ViewUtils.findNavHostProvider(fragment)?.handleIntentData(tabSwitcher.withRecommendations())
    }

    override fun openPatientAppointmentFlow(patient: AppointmentPatientData) {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(tabSwitcher.moreIntent(AppHelpers2.lifestyleTestDestinations(patient)))
    }

    override fun openPayments() {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(tabSwitcher.paymentsIntent())
    }

    /**
     * Opens the recommendations tab plus one further destination, the vaccinations action, whose
     * bundle holds VaccinationScreenArguments(0) under a fixed string key.
     */
    override fun openVaccinations() {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(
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

    /**
     * Passes a one-item destination list with a null bundle, so the tests action gets no
     * arguments; openChatList does the same for the chat action.
     */
    override fun openTests() {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(
                tabSwitcher.moreIntent(
                    listOf(DestinationData(R.id.action_more_to_tests, null))
                )
            )
    }

    override fun openChatList() {
        ViewUtils.findNavHostProvider(fragment)
            ?.handleIntentData(
                tabSwitcher.moreIntent(
                    singletonListOf(DestinationData(R.id.action_more_to_chat, null))
                )
            )
    }

    /**
     * Opens the system app settings; requireContext throws if the fragment is detached.
     */
    override fun openSettings() {
        fragment.requireContext().openAppSettings()
    }
}
