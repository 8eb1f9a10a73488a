/*
 * Shows a paged appointment search, with each list row's actions wired to this fragment and its
 * view model. The lazily built adapter sends retries and list refreshes to the view model, and
 * sends row clicks to navigation to the appointment detail or telemed screens. Both navigation
 * calls pack their argument object into a Bundle under a fixed key. The view model and the
 * injected fields must be assigned before the adapter is first read.
 */
package ru.syrivel.lk.appointments.search.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseArguments
import unnamed.AppointmentSourceProvider
import unnamed.ConfigurableTestAdapter
import unnamed.DoctorPhotoLoader
import unnamed.ItemsAdapter
import unnamed.MedicalViewModelImpl
import unnamed.Router
import unnamed.SearchViewModel
import unnamed.trackEvent

class AppointmentsSearchFragment : PagedSearchFragment() {

    public override lateinit var viewModel: MedicalViewModelImpl

    // Views looked up by id, kept until the fragment's view is destroyed
    private val viewsById = LinkedHashMap<Int, View>()
    /**
     * Returns the cached view if there is one, otherwise looks it up in the current view and
     * caches it; returns null when the fragment has no view or the id is absent, and such misses
     * are not cached, so later calls look again.
     */
    fun findCachedView(id: Int): View? {
        val view = viewsById[id]
        return view ?: run {
            this.view?.findViewById<View?>(id)?.let {
                viewsById[id] = it
                return it
            }
        }
    }

    fun clearViews() {
        viewsById.clear()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Lazy, so getString runs only once the fragment is attached to a context.
     */
    private val toolbarSearchHint by lazy {
        getString(R.string.appointments_search_hint)
    }

    /**
     * The query exposed to the base class is this hint string.
     */
    override val query: String get() = toolbarSearchHint

    /**
     * Built on first access, reading viewModel, doctorPhotoDelegate and schedulers at that moment;
     * any of them still unassigned throws UninitializedPropertyAccessException. Both retry
     * callbacks call the same retryAfterError.
     */
    private val listAdapter: ItemsAdapter by lazy {
        ConfigurableTestAdapter(
            retryClick = viewModel::retryAfterError,
            tryAgainClick = viewModel::retryAfterError,
            doctorPhotoDelegate = doctorPhotoDelegate,
            scheduleClick = this@AppointmentsSearchFragment::onAppointmentClick,
            goToTelemedRoomClick = this@AppointmentsSearchFragment::goToTelemedRoomClick,
            updateList = this@AppointmentsSearchFragment::updateList,
            sourceProvider = schedulers
        )
    }

    override val adapter: ItemsAdapter get() = listAdapter

    override fun getRouter(): Router? = null

    fun provideViewModel(): SearchViewModel = viewModel

    @Inject
    lateinit var schedulers: AppointmentSourceProvider

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    /**
     * Clears the cache after the view is torn down, so a recreated view never gets views from the
     * old hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    private fun onAppointmentClick(id: Long) {
        val arguments = AppointmentDetailArguments(
            appointmentId = id,
            source = AnalyticsEventsFactory.AppointmentSource.APPOINTMENT_SEARCH
        )
        findNavController().navigate(
            R.id.action_search_appointment_to_appointment_detail,
            bundleOf("AppointmentDetailFragment_ARG_KEY" to arguments))
    }

    /**
     * Copies every parameter unchanged into the arguments; the nullable ones may stay null.
     */
    private fun goToTelemedRoomClick(
        appointmentId: String,
        phoneNumber: String?,
        documents: List<String>,
        lastSync: Long,
        firstName: String,
        lastName: String?,
        doctorId: String?,
        doctorName: String?
    ) {
        val arguments = CommunicationTypeChooseArguments(
            appointmentId = appointmentId,
            phoneNumber = phoneNumber,
            documents = documents,
            lastSync = lastSync,
            firstName = firstName,
            lastName = lastName,
            doctorId = doctorId,
            doctorName = doctorName
        )

        findNavController()
            .navigate(
                R.id.action_search_appointment_to_telemed_room,
                bundleOf("CommunicationTypeChooseFragment_ARG_KEY" to arguments))
    }

    private fun updateList() {
        viewModel.submitSearch()
    }

    /**
     * Sends the screen event and then marks the inherited screenTracked flag.
     */
    override fun trackScreenView() {
        viewModel.analytics.trackEvent(AnalyticsEventsFactory.appointmentsListSearchScreen)
        screenTracked = true
    }
}
