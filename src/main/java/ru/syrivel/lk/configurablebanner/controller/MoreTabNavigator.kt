/*
 * Routes the more tab's menu actions for one BaseFragment. Most methods navigate that fragment's
 * NavController with popUpTo on the target screen, inclusive, so an existing copy of the screen is
 * removed rather than stacked again. The two appointment flows instead build a destination list
 * and pass a more-tab intent to the host provider. Settings go through openAppSettings on the
 * context.
 */
package ru.syrivel.lk.configurablebanner.controller

import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AppHelpers2
import unnamed.TabNavigator
import unnamed.NavigationIntents
import unnamed.findNavHostProvider
import unnamed.openAppSettings

class MoreTabNavigator(
    private val fragment: BaseFragment,
    private val tabSwitcher: NavigationIntents,
) : TabNavigator {

    override fun openRecommendations() {
        fragment.findNavController().navigate(
            R.id.action_more_to_recommendations,
            null,
            navOptions { popUpTo(R.id.recommendationsScreenFragment) { inclusive = true } },
        )
    }

    override fun openVaccinations() {
        // Recommendations is opened first, and the vaccination action is then issued from there,
        // leaving recommendations beneath vaccinations on the stack.
        openRecommendations()
        fragment.findNavController().navigate(
            R.id.action_recommendations_to_vaccinations,
            null,
            navOptions { popUpTo(R.id.vaccinationScreenFragment) { inclusive = true } },
        )
    }

    override fun openAppointmentFlow(data: AppointmentPatientData) {
        // With no nav host provider found, nothing happens and no error is raised.
        fragment.findNavHostProvider()?.let { provider ->
            val screens = AppHelpers2.emotionalStateTestDestinations(data)
            provider.handleIntentData(tabSwitcher.moreIntent(screens))
        }
    }

    /**
     * Same path as openAppointmentFlow, differing only in which destination list AppHelpers2
     * builds.
     */
    override fun openPatientAppointmentFlow(data: AppointmentPatientData) {
        fragment.findNavHostProvider()?.let { provider ->
            val screens = AppHelpers2.lifestyleTestDestinations(data)
            provider.handleIntentData(tabSwitcher.moreIntent(screens))
        }
    }

    override fun openPayments() {
        fragment.findNavController().navigate(
            R.id.action_more_to_payments,
            null,
            navOptions { popUpTo(R.id.paymentsListFragment) { inclusive = true } },
        )
    }

    override fun openTests() {
        fragment.findNavController().navigate(
            R.id.action_more_to_tests,
            null,
            navOptions { popUpTo(R.id.testsFragment) { inclusive = true } },
        )
    }

    override fun openChatList() {
        fragment.findNavController().navigate(
            R.id.action_more_to_chat,
            null,
            navOptions { popUpTo(R.id.chatListFragment) { inclusive = true } },
        )
    }

    override fun openSettings() {
        // requireContext throws if the fragment is not attached to a context.
        fragment.requireContext().openAppSettings()
    }
}
