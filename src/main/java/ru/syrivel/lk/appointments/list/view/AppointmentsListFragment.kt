/*
 * Shows the user's appointments as a sortable paged list with tabs, sending each list action
 * either to navigation or to a reload of the view model's appointments delegate. The lazily built
 * adapter handles the item callbacks: it opens the detail or telemed screens, reports connect or
 * resume analytics, and selects a tab and then refreshes. onActivityCreated observes three
 * LiveData sources. It shows or hides the make-appointment button and opens full-screen stories.
 * onViewCreated wires that button to the home navigation host and pads the list. The viewModel,
 * schedulers and doctorPhotoDelegate fields are lateinit and must be assigned before the adapter
 * is first read, because its lazy block reads them.
 */
package ru.syrivel.lk.appointments.list.view

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_sortable_paged_list.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.view.SortablePagedListFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.domain.common.Tabs
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseArguments
import unnamed.AppointmentsViewModel2
import unnamed.BundleFactory
import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListAdapter
import unnamed.DoctorPhotoLoader
import unnamed.ItemsAdapter
import unnamed.SortOptionsView
import unnamed.Router
import unnamed.SchedulerProvider
import unnamed.IdentityAttribute
import unnamed.findNavHostProvider
import unnamed.ViewUtils2.getDimensionPixelSize
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisibleIf
import unnamed.showEhrInfoDialog

class AppointmentsListFragment : SortablePagedListFragment() {

    /**
     * Lazy, so requireContext runs only on first read; reading this before the fragment is
     * attached throws IllegalStateException.
     */
    private val toolbarTitle: String by lazy {
        requireContext().getString(R.string.appointments_list_toolbar_title)
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, and the adapter,
     * the observers and sortOptionsView all read it.
     */
    lateinit var viewModel: AppointmentsViewModel2

    lateinit var schedulers: SchedulerProvider

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    /**
     * Built once on first read of adapter, capturing doctorPhotoDelegate and schedulers at that
     * moment, so later reassignment of those fields does not reach the adapter.
     */
    private val listAdapter: ItemsAdapter by lazy {
        // Cancelling an appointment and the item action both reload the list rather than
        // editing it in place.
        AppointmentsListAdapter(
            onBadgeClick = { showEhrInfoDialog() },
            onMessageClick = { showEhrMenu() },
            onAppointmentCancel = { viewModel.appointmentsDelegate.refresh() },
            onActionClicked = { viewModel.appointmentsDelegate.refresh() },
            remoteImageLoader = doctorPhotoDelegate,
            onItemClick = { id ->
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_appointments_list_to_appointment_detail,
                    BundleFactory.createBundle(
                        "AppointmentDetailFragment_ARG_KEY" to AppointmentDetailArguments(
                            id,
                            AnalyticsEventsFactory.AppointmentSource.APPOINTMENT_LIST
                        )
                    )
                )
            },
            onTabSelected = { tab ->
                viewModel.selectTab(tab)

                viewModel.appointmentsDelegate.refresh()
            },
            onParticipateClicked = { clinicId, token, telemedType, userId, userName, patientFio, serviceCode, sourceCode ->
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_appointments_list_to_telemed_room,
                    BundleFactory.createBundle(
                        "CommunicationTypeChooseFragment_ARG_KEY" to CommunicationTypeChooseArguments(
                            clinicId,
                            token,
                            telemedType,
                            userId,
                            userName,
                            patientFio,
                            serviceCode,
                            sourceCode
                        )
                    )
                )
                val appointmentsDelegate = viewModel.appointmentsDelegate
                val analytics = appointmentsDelegate.sessionService
                // A room that was already entered counts as a resumed consultation
                if (appointmentsDelegate.dataSource.isResumed(sourceCode)) {
                    // A resumed room passes the telemedResume event, tagged with the
                    // appointments-list source, to setErrorListener.
                    analytics.setErrorListener(
                        AnalyticsEventsFactory.telemedResume(
                            AnalyticsEventsFactory.TelemedConnectSource.APPOINTMENTS_LIST
                        )
                    )
                    // Reads openCount from the sort preferences model and sends it as the numeric
                    // attribute "telemed_consultations_resumed".
                    val resumedCount = appointmentsDelegate.sortPreferences.model.openCount
                    analytics.subscribe(IdentityAttribute.NumberAttribute(resumedCount, "telemed_consultations_resumed"))
                } else {
                    // A room not yet entered passes the telemedConnect event with the same source
                    // instead.
                    analytics.setErrorListener(
                        AnalyticsEventsFactory.telemedConnect(
                            AnalyticsEventsFactory.TelemedConnectSource.APPOINTMENTS_LIST
                        )
                    )
                }
            },
            onShowErrorClicked = { viewModel.refresh() },
            schedulers = schedulers
        )
    }

    /**
     * Constant false; it is not an override, so only callers within this class's reach see it.
     */
    fun hasPullToRefresh(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission is cast to List<*>, and a non-list value throws ClassCastException. The
        // button is shown only when the list is empty and the current tab is FUTURE. For example,
        // an empty list while on PAST keeps it hidden.
        viewModel.appointmentsDelegate.placeholderCell.observe(viewLifecycleOwner) { appointments ->
            if (appointments != null) {
                val appointmentsList: List<*> = appointments as List<*>
                appointmentsListMakeAppointmentButton.setVisibleIf(appointmentsList.isEmpty() && viewModel.tabsLiveData.value == Tabs.FUTURE)
            }
        }

        // Only PAST hides the button here. Switching to FUTURE leaves it as it was until
        // placeholderCell emits again.
        viewModel.tabsLiveData.observe(viewLifecycleOwner) { tab: Tabs? ->
            if (tab == Tabs.PAST) {
                appointmentsListMakeAppointmentButton.setGone()
            }
        }

        // Null emissions are skipped. Every non-null emission navigates again, so a repeated value
        // opens the stories screen again.
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner) { navigationData: FullScreenStoriesNavigationData? ->
            if (navigationData != null) {
                NavHostFragment.findNavController(this).navigate(
                    R.id.action_appointments_list_to_stories_fullscreen,
                    BundleFactory.createBundle(
                        "FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(
                            navigationData
                        )
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appointmentsListMakeAppointmentButton.setOnClick {
            // Switches to the MAKE_APPOINTMENT home tab and then opens choosePatientFragment with
            // no arguments, with both true flags passed as given.
            val intent = BottomNavigationIntentData(
                TabSwitchData(
                    HomeNavigationTab.MAKE_APPOINTMENT.id,
                    true
                ),
                listOf(
                    DestinationData(R.id.choosePatientFragment, null)
                ),
                true
            )
            // When no navigation host provider is found, the click does nothing.
            findNavHostProvider()?.handleIntentData(intent)
        }
        // Keep the last items above the make-appointment button
        recyclerView.apply {
            // Only the bottom padding is replaced; the other three sides keep their current
            // values.
            setPadding(
                paddingStart,
                paddingTop,
                paddingRight,
                getDimensionPixelSize(R.dimen.rv_padding_for_bottom_button)
            )
        }
    }

    /**
     * Negative clicks and dismissals from dialogs are ignored.
     */
    override fun onNegativeClick(requestCode: Int) {}

    override fun onDismissed() {}

    /**
     * Only delegates to the superclass.
     */
    override fun onPositiveClick(requestCode: Int) {
        super.onPositiveClick(requestCode)
    }

    /**
     * Opens appointment search without arguments.
     */
    override fun onSearchClicked() {
        NavHostFragment.findNavController(this).navigate(R.id.action_appointments_list_to_appointment_search)
    }

    override val adapter: ItemsAdapter get() = listAdapter

    override val screenTitle: String get() = toolbarTitle

    /**
     * The view model itself supplies the sort options.
     */
    override val sortOptionsView: SortOptionsView get() = viewModel

    override val showBackButton: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No router is provided for this screen.
     */
    override fun getRouter(): Router? = null
}
