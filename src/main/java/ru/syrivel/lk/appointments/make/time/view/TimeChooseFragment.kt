/*
 * Shows a doctor's schedule as a list of weeks, days and time slots, and sends the user's picks on
 * to the next booking step. onViewCreated builds the toolbar, the list adapter with the callbacks
 * below, and the pull-to-refresh listener. onActivityCreated then starts the photo download and
 * observes view model streams that switch the toolbar style, drive the refresh spinner and open
 * the bonus sheet. Picking a date, from the list or the date picker, restarts a zipped load whose
 * result goes into the view model's selected-date state. Picking a slot moves to the confirm
 * screen, while back handling may reset the flow and switch a bottom tab.
 */
package ru.syrivel.lk.appointments.make.time.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.Locale
import javax.inject.Inject

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import unnamed.FragmentUtils

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.fragment_doctor_time_choose.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData
import ru.syrivel.lk.appointments.make.common.view.ScheduleBonusInfoBottomSheetDialogFragment
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments
import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel
import ru.syrivel.lk.appointments.make.time.view.adapter.TimeChooseAdapter
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import unnamed.TimeSlotData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.DoctorPhotoDelegate
import unnamed.CellsState as DoctorScheduleState
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.PhotoState
import unnamed.SummaryItemKind as RefreshState
import unnamed.ServiceSelection as ScheduleContentState
import unnamed.SessionService
import ru.syrivel.lk.appointments.make.time.view.destinationListOf
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.ViewUtils2.setGone as hide
import unnamed.ViewUtils2.setVisible as show
import unnamed.FragmentUtils2.Companion.showDatePicker
import unnamed.FragmentUtils2.Companion.showToast
import unnamed.openTab as handleNavigationIntent
import unnamed.setBackButtonVisible
import unnamed.toCalendar
import unnamed.trackEvent as logEvent
import unnamed.trackEvent as sendEvent

/**
 * Implements OnDateSetListener so it can pass itself to showDatePicker and receive the picked date
 * in onDateSet.
 */
class TimeChooseFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Only the list adapter uses this tracker; the analytics events sent in this class go through
     * viewModel.eventTracker instead.
     */
    @Inject lateinit var eventTracker: SessionService
    @Inject lateinit var doctorPhotoDelegate: DoctorPhotoDelegate
    @Inject lateinit var viewModel: TimeChooseViewModel

    override val layoutResId: Int = R.layout.fragment_doctor_time_choose

    /**
     * Read from the fragment arguments under "_ARG_KEY" on first use. A missing bundle or value
     * makes requireNotNull throw IllegalArgumentException. Mode NONE leaves initialization
     * unsynchronized, so it must be read from a single thread.
     */
    val argumentsHolder: TimeChooseArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) getParcelableArgument<TimeChooseArguments>("_ARG_KEY", bundle) else null
        requireNotNull(parcelable) { TimeChooseArguments::class.java.name + " not found in bundle" } as TimeChooseArguments
    }

    /**
     * Set in onViewCreated. The observers registered in onActivityCreated use it, which works
     * because the fragment lifecycle runs onViewCreated first.
     */
    lateinit var listAdapter: TimeChooseAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A doctor without an id fails here, before the photo load starts or any observer is
        // registered.
        val doctorId = requireNotNull(argumentsHolder.doctorData.id) { "Doctor id is required for $this" }
        loadDoctorPhoto(doctorId)

        // Each schedule state gives its items to the adapter before the toolbar is styled. Loading
        // and Error get the solid toolbar. Ready keeps it solid when the photo state is Pending,
        // which loadDoctorPhoto sets on failure. Any other photo state shows the photo under a
        // transparent toolbar. Values that are not DoctorScheduleState, including null, are
        // ignored.
        viewModel.doctorScheduleData.observe(viewLifecycleOwner) { doctorScheduleData ->
            if (doctorScheduleData !is DoctorScheduleState) return@observe
            listAdapter.updateScheduleData(doctorScheduleData.items)
            when (doctorScheduleData) {
                is DoctorScheduleState.Loading, is DoctorScheduleState.Error -> {
                    hideSolidToolbar()
                }
                is DoctorScheduleState.Ready -> {
                    if (doctorScheduleData.photoState is PhotoState.Pending) {
                        hideSolidToolbar()
                    } else {
                        doctorTimeChoosePhoto.show()
                        doctorTimeChooseToolbar.setBackgroundColor(
                            getColor(R.color.transparent, this)
                        )
                        doctorTimeChoosePhotoBottomBorder.show()
                    }
                }
            }
        }

        // Secondary starts the spinner, Primary stops it, and Tertiary stops it and shows an error
        // toast. Values that are not RefreshState, null included, leave the spinner as it is.
        viewModel.timeSlotsRefreshState.observe(viewLifecycleOwner) { state ->
            if (state !is RefreshState) {
                return@observe
            }
            val refreshLayout = doctorTimeChooseSwipeRefreshLayout
            when (state) {
                is RefreshState.Secondary -> refreshLayout.setRefreshing(true)
                is RefreshState.Primary -> refreshLayout.setRefreshing(false)
                is RefreshState.Tertiary -> {
                    refreshLayout.setRefreshing(false)
                    showToast(getString(R.string.error_refresh_data))
                }
            }
        }

        // Only true opens the bonus sheet; false and null do nothing.
        viewModel.isBottomSheetShowEvent.liveData.observe(viewLifecycleOwner) { it ->
            if (it !is Boolean) return@observe

            if (it)
                onBonusCardClick()
        }
    }

    /**
     * Downloads the photo and hands it to the delegate with three callbacks that write
     * viewModel.photoState: Loading while it draws, Idle when done, Pending on failure. A download
     * error skips the delegate and reports Pending directly. The schedule observer reads Pending
     * as "no photo" and keeps the solid toolbar.
     */
    private fun loadDoctorPhoto(doctorId: Long) {
        val delegate = doctorPhotoDelegate
        val photoView = doctorTimeChoosePhoto
        val onLoading = { viewModel.photoState.accept(PhotoState.Loading) }
        val onLoaded = { viewModel.photoState.accept(PhotoState.Idle) }
        val onFailed = { viewModel.photoState.accept(PhotoState.Pending) }
        val url = delegate.photoUrlProvider.getDoctorPhotoUrl(doctorId)
        val imageLoader = delegate.imageLoader
        val disposable = Single.fromCallable { imageLoader.download(url) }
            .subscribe(
                { image -> delegate.displayProgressively(this, image, photoView, onLoading, onLoaded, onFailed) },
                { onFailed() }
            )
        lifecycleCallbacks.add(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(doctorTimeChooseToolbar) {
            setBackButtonVisible(true)
            setTitle(getString(R.string.empty))
        }

        // Arguments are positional, so their order must match TimeChooseAdapter's constructor.
        // Refresh and the jump to the first free slot call the view model directly. The other
        // actions call the handlers in this class.
        listAdapter = TimeChooseAdapter(
            eventTracker,
            viewModel::refresh,
            ::onDateSelected,
            ::onTimeSlotSelected,
            ::onCalendarTitleClick,
            ::onClinicSelected,
            viewModel::moveToFirstAvailableSlot,
            ::backToChooseDoctor,
            ::backToChooseClinic,
            argumentsHolder.isOnlineType(),
            ::onBonusCardClick,
            ::changeTabAction
        )

        val recyclerView = doctorTimeChooseRecyclerView
        recyclerView.apply {
            adapter = listAdapter
            // Clears only the bottom padding and keeps the current left, top and right values.
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
            layoutManager = LinearLayoutManager(requireContext())
        }

        // The same viewModel.refresh is called by the adapter's refresh callback.
        doctorTimeChooseSwipeRefreshLayout.setOnRefreshListener(viewModel::refresh)
    }

    /**
     * First unwinds the booking flow to its first step. Then it asks the host, if one is found, to
     * open the dashboard tab with the dashboard fragment as destination. When findNavHostProvider
     * returns null, only the unwind takes place.
     */
    fun navigateToDashboard() {
        findNavController()
            .navigate(R.id.action_time_choose_to_first_step, null, null, null)
        val dashboardIntentData = destinationListOf(R.id.dashboardFragment, null)
        val navigationTabIntentData = TabSwitchData(HomeNavigationTab.DASHBOARD.id, false)
        val intentData = BottomNavigationIntentData(navigationTabIntentData, dashboardIntentData, true)
        findNavHostProvider()?.handleNavigationIntent(intentData)
    }

    /**
     * Works like navigateToDashboard, but targets the appointments tab and the appointment detail
     * fragment.
     */
    fun navigateToAppointments() {
        findNavController()
            .navigate(R.id.action_time_choose_to_first_step, null, null, null)
        val appointmentIntentData = destinationListOf(R.id.appointmentDetailFragment, null)
        val navigationTabIntentData = TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false)
        val intentData = BottomNavigationIntentData(navigationTabIntentData, appointmentIntentData, true)
        findNavHostProvider()?.handleNavigationIntent(intentData)
    }

    /**
     * Sends two events. The time-step event carries a null doctor id or department list as the
     * text "null". Ehr is "true" unless the patient id is the unset EhrId. The patient type is
     * lowercased with Locale.ROOT, so the value does not depend on the device language. The doctor
     * page event uses the cached description's image, or "null" when nothing is cached.
     */
    override fun trackScreenView() {
        super.trackScreenView()
        val departmentIds = viewModel.clinicData.departmentIds
        val doctorData = viewModel.doctorData
        val doctorId = doctorData.id
        val patientData = viewModel.patientData
        val patientType = patientData.patientType.name.toLowerCase(Locale.ROOT)
        val isEhrPatient = !EhrId.isUnset(patientData.id)
        val appointmentType = viewModel.appointmentData.appointmentType
        val specialty = doctorData.doctorSpeciality
        val params = mapOf(
            "Ehr" to isEhrPatient.toString(),
            "Doctor Type" to patientType,
            "Doctor" to (doctorId?.toString() ?: "null"),
            "Speciality" to specialty,
            "Department" to (departmentIds?.toString() ?: "null"),
            "Appointment Type" to appointmentType
        )
        val tracker = viewModel.eventTracker
        tracker.sendEvent(AnalyticsEvent("Create Appointment Doctor Time Step", params))
        val doctorDescription = viewModel.cachedDoctorDescription?.image
        val doctorParams = mapOf("Doctor" to (doctorDescription ?: "null"))
        tracker.sendEvent(AnalyticsEvent("Doctor page", doctorParams))
    }

    /**
     * Uses the same branches as onBackPressed. When movingData is set, it goes to appointments.
     * When the confirmation source is BANNER, it goes to the dashboard. Both return true;
     * otherwise it returns false and navigates nowhere.
     */
    override fun isLoading() = if (argumentsHolder.movingData != null) {
        navigateToAppointments()
        true
    } else if (argumentsHolder.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
        navigateToDashboard()
        true
    } else {
        false
    }

    /**
     * movingData is checked before the BANNER source, so when both apply, only the appointments
     * redirect runs.
     */
    override fun onBackPressed() = if (argumentsHolder.movingData != null) {
        navigateToAppointments()
        true
    } else if (argumentsHolder.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
        navigateToDashboard()
        true
    } else {
        false
    }

    /**
     * The picker's monthOfYear is zero-based, as in Calendar. It goes unchanged into DateModel,
     * which takes day, month and year in that order.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        onDateSelected(DateModel(dayOfMonth, monthOfYear, year))
    }

    /**
     * Steps run in order. It maps the date to a week over the available dates, or an empty list if
     * none are loaded, and publishes that week. If weeks data exists, it shows Success with the
     * new week. It then disposes any earlier slot load and starts a new one, so a slow older
     * response cannot overwrite the newer date's state.
     */
    fun onDateSelected(date: DateModel) {
        val availableDates = viewModel.availableDates.value ?: emptyList()
        val selectedWeek = viewModel.dateSelectionMapper.create(date, availableDates)
        viewModel.selectedWeek.accept(selectedWeek)
        val weeksData = viewModel.getWeeksData()
        val selectedDateState = viewModel.selectedDateState
        if (weeksData != null) {
            selectedDateState.accept(ScheduleContentState.Success(weeksData.weeks, selectedWeek, weeksData.selectedWeekIndex))
        }
        viewModel.disposable?.disposeSafely()

        // The three loads run together on the io scheduler. onTimeSlotsLoaded sees the raw triple
        // before it is mapped to a content state, and the result is delivered on the main
        // scheduler. If any of the three fails, the error goes to handleLoadTimeSlotsError and no
        // state is pushed.
        val disposable = Singles.zip(
            viewModel.timeSlotsUseCase.getTimeSlots(viewModel.getSelectedDate()),
            viewModel.getDoctorDescription(),
            viewModel.additionalDataInteractor.repository.load()
        )
            .doOnSuccess(viewModel::onTimeSlotsLoaded)
            .map(viewModel::toScheduleContentState)
            .subscribeOn(viewModel.schedulers.io())
            .observeOn(viewModel.schedulers.main())
            .subscribe(selectedDateState::accept, viewModel::handleLoadTimeSlotsError)
        // Kept in viewModel.disposable so the next date selection can dispose it.
        viewModel.disposable = viewModel.untilCleared(disposable)
    }

    /**
     * Copies this screen's arguments into the confirm arguments, with four exceptions: the step
     * number is one higher, the schedule, clinic and service come from the tapped slot, and the
     * flag is a fixed false. For example, step 3 of 5 passes step 4 of 5.
     */
    private fun onTimeSlotSelected(timeSlot: TimeSlotData, scheduleId: Long, clinicId: Long, resourceId: Long, serviceId: Long) {
        val scheduleData = AppointmentScheduleData(scheduleId, resourceId, timeSlot.time.value, timeSlot.duration)
        val clinicData = AppointmentClinicData(clinicId)
        val arguments = ConfirmAppointmentArguments(
            argumentsHolder.stepNumber + 1,
            argumentsHolder.totalSteps,
            argumentsHolder.bookingType,
            clinicData,
            argumentsHolder.doctorData,
            argumentsHolder.patientData,
            scheduleData,
            argumentsHolder.confirmationSource,
            argumentsHolder.primaryAnalyticsEvent,
            argumentsHolder.secondaryAnalyticsEvent,
            serviceId,
            argumentsHolder.movingData,
            argumentsHolder.bannerData,
            argumentsHolder.confirmFlag,
            false,
            argumentsHolder.categoryType
        )
        // The bundle key must match the key the confirm screen reads its arguments from.
        findNavController().navigate(
            R.id.action_time_choose_to_confirm,
            bundleOf("ConfirmAppointmentFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }

    /**
     * The picker opens on the list's date, is limited to viewModel.datesRange and the selectable
     * days, and reports back through onDateSet.
     */
    private fun onCalendarTitleClick(date: DateModel) {
        val datesRange = viewModel.datesRange
        val minDate = datesRange.start.toCalendar()
        val maxDate = datesRange.end.toCalendar()
        showDatePicker(this, this, date.toCalendar(), minDate, maxDate, viewModel.getSelectableDays())
    }

    /**
     * Opens clinic info tagged with the CREATE_APPOINTMENT source and passes the given list
     * through unchanged.
     */
    private fun onClinicSelected(clinicId: Long, departmentIds: List<SubwayModel>) {
        val arguments = DepartmentInfoArguments(
            clinicId,
            AnalyticsEventsFactory.DepartmentSource.CREATE_APPOINTMENT,
            departmentIds
        )
        findNavController().navigate(
            R.id.action_time_choose_to_department_info,
            bundleOf("DepartmentInfoFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }

    // Pops the steps back to the clinic choice
    private fun backToChooseClinic() {
        // 1 until 3 runs for i = 1 and 2, so two entries are popped.
        for (i in 1 until 3) {
            findNavController().popBackStack()
        }
    }

    // Pops the steps back to the doctor choice; the online flow has one step less
    private fun backToChooseDoctor() {
        // Each popBackStack call removes one entry, so the online type removes three entries and
        // the other types remove four.
        val count = if (argumentsHolder.isOnlineType()) 3 else 4
        for (i in 1..count) {
            findNavController().popBackStack()
        }
    }

    /**
     * Switching to FEEDBACK sends a reviews event and saves the current schedule state. It then
     * replaces the list with Loading over the same weeks. Switching back to ABOUT restores the
     * saved Success, if there is one. Pull-to-refresh is enabled only while ABOUT is shown.
     */
    private fun changeTabAction(tab: DoctorFeedbackTabs) {
        val selectedDateState = viewModel.selectedDateState
        val savedScheduleState = viewModel.savedScheduleState
        when (tab) {
            DoctorFeedbackTabs.ABOUT -> {
                val savedState = savedScheduleState.value
                if (savedState != null) {
                    selectedDateState.accept(
                        ScheduleContentState.Success(savedState.weeks, savedState.selectedWeek, savedState.selectedWeekIndex)
                    )
                }
            }
            DoctorFeedbackTabs.FEEDBACK -> {
                val doctorDescription = viewModel.cachedDoctorDescription?.image
                val event = AnalyticsEvent(
                    "Doctor page reviews",
                    mapOf("Doctor" to (doctorDescription ?: "null"))
                )
                viewModel.eventTracker.logEvent(event)
                val currentState = selectedDateState.value
                // as? turns any state that is not Success into null, so a later switch to ABOUT
                // then restores nothing.
                savedScheduleState.accept(currentState as? ScheduleContentState.Success)
                val weeksData = viewModel.getWeeksData()
                if (weeksData != null) {
                    selectedDateState.accept(ScheduleContentState.Loading(weeksData.weeks))
                }
            }
        }
        when (tab) {
            DoctorFeedbackTabs.ABOUT -> doctorTimeChooseSwipeRefreshLayout.setEnabled(true)
            DoctorFeedbackTabs.FEEDBACK -> doctorTimeChooseSwipeRefreshLayout.setEnabled(false)
        }
    }

    /**
     * Reuses the sheet already registered under the tag and creates one only when none is found.
     * Repeated taps and repeated true events therefore reach a single instance.
     */
    fun onBonusCardClick() {
        val tag = "ScheduleBonusInfoBottomSheetDialogFragment_TAG"
        val childFragmentManager = childFragmentManager
        var existedFragment = childFragmentManager.findFragmentByTag(tag)

        if (existedFragment == null) {
            // newInstance creates the sheet by reflection and needs a public no-argument
            // constructor; without one it throws.
            existedFragment = ScheduleBonusInfoBottomSheetDialogFragment::class.java.newInstance()
        }

        // The sheet is added only when isAdded returns false for it.
        if (existedFragment is DialogFragment && !existedFragment.isAdded) {
            FragmentUtils.addFragment(childFragmentManager, 0, existedFragment, tag, 1)
        }
    }

    /**
     * Reverses the Ready-with-photo styling: it hides the photo and its bottom border and paints
     * the toolbar in the primary color.
     */
    fun hideSolidToolbar() {
        doctorTimeChoosePhoto.hide()

        doctorTimeChooseToolbar.setBackgroundColor(
            getColor(R.color.primary, this)
        )
        doctorTimeChoosePhotoBottomBorder.hide()
    }
}
