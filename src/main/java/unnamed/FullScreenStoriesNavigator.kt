/*
 * Sends a NavigationTarget from a host fragment to one of three places: the full-screen stories
 * screen, a tab flow, or a URL. setOwner must run before navigate, because owner is lateinit and
 * every branch reads it. For id targets, the owner's concrete fragment class picks the navigation
 * action, and a one-story argument bundle is built from the target id and the shared-element name.
 * For tab targets, the home fragment's selected tab picks the navigator, and optional patient data
 * from the supplier gates the two appointment flows.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.openUrl
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.ChooseAppointmentTypeFragment
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.choose.view.ChooseDoctorFragment
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.configurablebanner.controller.MoreTabNavigator
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.more.view.MoreFragment

/**
 * T must be both a BaseFragment and a stories DestinationListener. navigatorFactory only supplies
 * the home tab switcher handed to the tab navigators.
 */
internal class FullScreenStoriesNavigator<T> (val navigatorFactory: HomeTabController) where T : BaseFragment, T : FullScreenStoriesManager.DestinationListener {

    /**
     * Reading owner before setOwner throws UninitializedPropertyAccessException.
     */
    private lateinit var owner: T

    fun setOwner(owner: T ) {
        this.owner = owner
    }

    fun navigate(
        transition: NavigationTarget,
        transitionSource: Pair<View, String>,
        appointmentPatientData: ResultSupplier<AppointmentPatientData?>
    ) {
        when (transition) {
            is NavigationTarget.ById -> with(owner) {
                // Only the six listed fragment classes have an action. Any other owner type throws
                // IllegalStateException through error().
                val actionId = when (this) {
                    is DashboardFragment -> R.id.action_dashboard_to_stories
                    is MoreFragment -> R.id.action_more_to_stories_fullscreen
                    is ChooseAppointmentTypeFragment -> R.id.action_choose_appointment_type_to_stories
                    is ChooseCosmetologyFragment -> R.id.action_cosmetology_to_stories
                    is ChooseDiagnosticFragment -> R.id.action_diagnostic_to_stories
                    is ChooseDoctorFragment -> R.id.action_choose_doctor_to_stories
                    else -> error("Please provide navigation action id")
                }
                resetState()
                // With target id X and transition name N, the chain builds UnknownStory(X, N,
                // Loader), then a one-item list, then FullScreenStoriesRemoteGroup(X, N, list),
                // then a one-group list. FullScreenStoriesNavigationData(0, groups) then points at
                // index 0, that only group, and is wrapped as the bundle argument. Nav options are
                // null, and the view/name pair goes in as shared-element extras.
                findNavController().navigate(
                    actionId,
                    BundleFactory.createBundle(
                        "FullScreenStoriesFragment_ARG_KEY" to transitionSource
                            .second
                            .let { FullScreenStory.UnknownStory(transition.id, it, StoryBackground.Loader) }
                            .let { listOf(it) }
                            .let { FullScreenStoriesRemoteGroup(transition.id, transitionSource.second, it) }
                            .let { listOf(it) }
                            .let { FullScreenStoriesNavigationData(0, it) }
                            .let(::FullScreenStoriesArguments)
                    ),
                    null,
                    FragmentNavigatorExtras(transitionSource)
                )
            }
            is NavigationTarget.ByNavigation -> {
                val appointmentNavigator = with(owner) {
                    // If the nav host provider is not a HomeFragment or has no selected tab, the
                    // safe-call chain yields null and navigation fails. The MORE tab gets
                    // MoreTabNavigator and any other tab gets AppointmentNavigator, each with the
                    // same owner and tab switcher.
                    when((ViewUtils.findNavHostProvider(this) as? HomeFragment)?.navigationDelegate?.selectedTab) {
                        HomeNavigationTab.MORE.tab ->
                            MoreTabNavigator(
                                fragment = owner,
                                tabSwitcher = navigatorFactory.homeTabSwitcher
                            )
                        null -> error("Can't navigate!")
                        else ->
                            AppointmentNavigator(
                                fragment = owner,
                                tabSwitcher = navigatorFactory.homeTabSwitcher
                            )
                    }
                }
                when (transition.navigation) {
                    // The appointment flows need patient data; when currentValue() returns null,
                    // nothing opens.
                    TabDestination.Appointment ->
                        appointmentPatientData.currentValue()?.let(appointmentNavigator::openAppointmentFlow)
                    TabDestination.PatientAppointment ->
                        appointmentPatientData.currentValue()
                            ?.let(appointmentNavigator::openPatientAppointmentFlow)
                    // These destinations take no patient data. Any TabDestination not listed falls
                    // to the else branch and does nothing.
                    TabDestination.Payments -> appointmentNavigator.openPayments()
                    TabDestination.Recommendations -> appointmentNavigator.openRecommendations()
                    TabDestination.Vaccinations -> appointmentNavigator.openVaccinations()
                    TabDestination.Tests -> appointmentNavigator.openTests()
                    TabDestination.Chat -> appointmentNavigator.openChatList()
                    TabDestination.Settings -> appointmentNavigator.openSettings()
                    else -> Unit
                }
            }
            is NavigationTarget.ByUrl -> owner.openUrl(transition.url)
        }
    }
}
