/*
 * Shows the appointment-schedule step, with a calendar strip above a list of slots, and forwards
 * user actions to ScheduleViewModel. LiveData observers on that view model drive what is shown:
 * the slot list, the refresh spinner, the discount-dependent calendar visibility and the
 * cant-find-slot dialogs. Choosing a date from the picker, the calendar or a move-to-date event
 * goes through selectDate, which clears the list and asks the view model to refresh for that day.
 * The extended search reopens this same destination with relaxed arguments. Analytics events go
 * through the view model's sessionService on resume, on reason selection and on search.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Locale
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.fragment.dpToPx
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_schedule_step.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel
import ru.syrivel.lk.appointments.make.schedule.view.adapter.ScheduleAdapter
import ru.syrivel.lk.appointments.make.schedule.view.adapter.ScheduleCalendarAdapter
import ru.syrivel.lk.appointments.make.schedule.view.args.CantFindSlotReasonBottomSheetArgument
import ru.syrivel.lk.appointments.make.schedule.view.args.CantFindSlotReasonBottomSheetArgument.Reason
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.AnalyticsEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import unnamed.ConsumerAdapter
import unnamed.DispatchingConsumer4
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.DoctorPhotoLoader
import unnamed.ElevationOffsetListener
import unnamed.IsShowBonusInfoUseCase
import unnamed.LastItemScrollListener
import unnamed.FragmentUtils
import unnamed.ScheduleContent
import unnamed.SetIsShowBonusInfoUseCase
import unnamed.SummaryItemKind
import unnamed.SchedulerProvider
import ru.syrivel.lk.common.navigation.intent.DestinationData
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.showToast

/**
 * Listens for bottom-sheet cell picks, picker dates and cant-find-slot dialog callbacks, all
 * hosted in childFragmentManager. The lateinit fields are first read in onViewCreated, so they
 * must be assigned before the view is created; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class ScheduleFragment : BaseFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    DatePickerDialog.OnDateSetListener,
    ScheduleCantFindSlotAdditionalSearchDialogFragment.AdditionalSearchListener,
    ScheduleCantFindSlotAttentionDialog.DoneListener {

    companion object {
        /**
         * Used as the adapter position that selectDate scrolls the slot list back to, which is the
         * top.
         */
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId = R.layout.fragment_schedule_step

    lateinit var isShowBonusInfoUseCase: IsShowBonusInfoUseCase
    lateinit var setIsShowBonusInfoUseCase: SetIsShowBonusInfoUseCase
    lateinit var schedulers: SchedulerProvider
    lateinit var listAdapter: ScheduleAdapter
    private var appBarOffsetListener: ElevationOffsetListener? = null
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader
    lateinit var viewModel: ScheduleViewModel

    /**
     * Unsynchronized lazy, so it must only be read on the main thread, as every caller here is.
     */
    val scheduleArguments: ScheduleArguments by lazy(LazyThreadSafetyMode.NONE) {
        // This key must match the one written by bundleOf in onSearchClick, or the
        // cast fails when the screen is reopened for an extended search.
        requireArguments().get("ScheduleFragment_ARG_KEY") as ScheduleArguments
    }

    /**
     * Built once per fragment instance from the arguments. With no preselected clinic (clinicId
     * null) there are three reasons, DOCTOR, SPECIALITY and CLINIC. With a clinic there are only
     * the first two.
     */
    val cantFindSlotReasons: List<CantFindSlotReasonBottomSheetArgument> by lazy {
        val baseReasons = listOf(
            CantFindSlotReasonBottomSheetArgument(
                getString(R.string.schedule_cant_find_slot_reason_doctor), Reason.DOCTOR
            ),
            CantFindSlotReasonBottomSheetArgument(
                getString(R.string.schedule_cant_find_slot_reason_speciality), Reason.SPECIALITY
            )
        )
        if (scheduleArguments.clinicData.clinicId != null) {
            baseReasons
        } else {
            baseReasons + CantFindSlotReasonBottomSheetArgument(
                getString(R.string.schedule_cant_find_slot_reason_clinic), Reason.CLINIC
            )
        }
    }

    /**
     * Reading this calls viewModel's member references, so viewModel must already be set when the
     * calendar is first bound. The first read is at the adapter assignment in onViewCreated. Dates
     * from a previous search, if any, are handed in as the initial set, or an empty set when
     * absent.
     */
    private val calendarAdapter: ScheduleCalendarAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ScheduleCalendarAdapter(
            scheduleArguments.availableDatesBefore.orEmpty(),
            viewModel::isNeedDatesHighlight,
            viewModel::suppressDatesHighlight,
            ::selectDate,
            { date: DateModel -> selectDate(date) }
        )
    }

    fun inject() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it is attached to. Its callbacks route back into this fragment or the view
        // model.
        listAdapter = ScheduleAdapter(
            ScheduleFragmentOnViewCreated4(viewModel)::currentValue,
            ScheduleFragmentOnViewCreated5(viewModel)::currentValue,
            doctorPhotoDelegate,
            ScheduleFragmentOnViewCreated6(this)::currentValue,
            ScheduleFragmentOnViewCreated7(this)::currentValue,
            ScheduleFragmentOnViewCreated8(viewModel)::currentValue,
            ScheduleFragmentOnViewCreated9(this)::currentValue,
            BackToChooseClinicFunction(this)::currentValue,
            { viewModel.onCantFindSlotClick() },
            ScheduleFragmentOnExpandSlots(this)::currentValue,
            ScheduleFragmentOnViewCreated3(this)::makeAppointment,
            ScheduleFragmentOnScheduleSelected(this),
            ::onClinicSelected,
            scheduleArguments.isOnlineType()
        )

        setupToolbar(scheduleToolbar) {
            scheduleToolbar.headerText = getString(R.string.choose_schedule_toolbar_title)
            // The step counter is formatted from the arguments, for example step 3 with 4 total
            // steps.
            scheduleToolbar.stepText =
                getString(
                    R.string.make_appointment_step,
                    scheduleArguments.stepNumber,
                    scheduleArguments.totalStepsCount
                )
            setDisplayHomeAsUpEnabled(true)
        }

        scheduleRecyclerView.apply {
            adapter = listAdapter
            // Only the top padding changes, to 8dp. The other sides keep their layout values.
            setPadding(
                paddingLeft,
                dpToPx(8f).toInt(),
                paddingRight,
                paddingBottom
            )

            layoutManager = LinearLayoutManager(requireContext())

            // The scroll listener is given viewModel::onStartLoading as its only callback.
            addOnScrollListener(
                LastItemScrollListener(viewModel::onStartLoading)
            )
        }

        scheduleCalendarRecycler.adapter = calendarAdapter

        // A pull-to-refresh calls the view model's onPause. The spinner is then stopped or kept by
        // the selectedTabData observer.
        swipeRefreshLayout.setOnRefreshListener(viewModel::onPause)

        scheduleAppBar.elevation = dpToPx(12f)
        viewModel.cantFindSlotState.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.also {
                    val dialogTag = "ScheduleCantFindSlotAttentionDialog_TAG"
                    val fragmentManager = childFragmentManager
                    // Reusing a dialog already registered under this tag avoids adding a second
                    // copy when the state is delivered again, for example after the view is
                    // recreated.
                    val fragment = fragmentManager.findFragmentByTag(dialogTag)
                        ?: ScheduleCantFindSlotAttentionDialog()

                    if (fragment is DialogFragment && !fragment.isAdded) {
                        FragmentUtils.addFragment(fragmentManager, 0, fragment, dialogTag, 1)
                    }
                }
            }
        )
        // Every date the view model asks to move to follows the same path as a user's pick.
        viewModel.moveToDateEvents.events.observe(viewLifecycleOwner, Observer { date -> date?.let(::selectDate) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both content kinds carry cells, so an empty schedule still renders its own cells instead
        // of a blank list.
        viewModel.contentState.state.observe(viewLifecycleOwner, Observer { data ->
            data?.also { content ->
                val list = when (content) {
                    is ScheduleContent.Content -> content.cells
                    is ScheduleContent.Empty -> content.cells
                }
                listAdapter.setItems(list) {
                    // The flag lives on the view model, so the available-slots event is sent after
                    // the first completed list update and not again while the flag stays true.
                    if (viewModel.isInitialLoadAnalyticEventSent.not()) {
                        viewModel.sendAvailableSlotsEvent(scheduleArguments.movingAppointment != null)
                        viewModel.isInitialLoadAnalyticEventSent = true
                    }
                }
            }
        })
        viewModel.selectedTabData.observe(
            viewLifecycleOwner,
            Observer { loadingState ->
                loadingState?.also {
                    // Primary stops the spinner and Secondary starts it. Tertiary reports a
                    // refresh error and resets the tab state, which leaves the spinner as it was.
                    when (it) {
                        SummaryItemKind.Primary -> {
                            swipeRefreshLayout.isRefreshing = false
                        }
                        SummaryItemKind.Tertiary -> {
                            showToast(getString(R.string.error_refresh_data))
                            viewModel.resetSelectedTab()
                        }
                        SummaryItemKind.Secondary -> {
                            swipeRefreshLayout.isRefreshing = true
                        }
                    }
                }
            }
        )
        viewModel.isDiscountVisibleData.observe(
            viewLifecycleOwner,
            Observer { data ->
                data?.also { isVisible ->
                    if (isVisible) {
                        // The bonus-info flag is read on the io scheduler and delivered on main to
                        // DispatchingConsumer4 with code 3. The subscription is registered through
                        // addLifecycleListener. A false value starts no read at all.
                        addLifecycleListener(
                            isShowBonusInfoUseCase.repository.isShowBonusInfo()
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.main())
                                .subscribe(DispatchingConsumer4(3, this))
                        )
                    }
                }
            }
        )

        viewModel.selectedDateData.observe(
            viewLifecycleOwner,
            Observer { selectedDate ->
                selectedDate?.also { item ->
                    calendarAdapter.setItems(listOf(item))
                }
            }
        )
        viewModel.discountCardsData.observe(viewLifecycleOwner, Observer { discountCards ->
            discountCards?.also { cards ->
                val isVisible = cards.isNotEmpty()
                // The null check attaches at most one elevation listener per view. onDestroyView
                // clears the reference so that the next view's app bar gets its own listener.
                if (isVisible && appBarOffsetListener == null) {
                    val elevationListener = ElevationOffsetListener(dpToPx(12f))
                    scheduleAppBar.addOnOffsetChangedListener(elevationListener)
                    appBarOffsetListener = elevationListener
                }

                // The calendar strip is visible only while there is at least one discount card. An
                // empty list hides it.
                scheduleCalendarRecycler.setVisibleOrGone(isVisible)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // An unset EhrId gives "false" for the Ehr parameter.
            val isEhr = !EhrId.isUnset(patientData.id)
            // The patient type name is lower-cased independently of the device locale.
            val doctorType = patientData.patientType.name.toLowerCase(Locale.ROOT)
            // Sent on every resume. A null clinicId becomes the text "null" through
            // Long?.toString(), and a null appointment-type title is sent as an empty string.
            sessionService.setListener(
                AnalyticsEvent(
                    "Create Appointment Select Date and Time Step",
                    mapOf(
                        "Ehr" to isEhr.toString(),
                        "Doctor Type" to doctorType,
                        "Speciality" to doctorData.selectedDoctorSpeciality,
                        "Department" to clinicData.clinicId.toString(),
                        "Appointment Type" to appointmentType.title.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * When the confirmation came from a banner, this navigates to the dashboard and returns true.
     * Otherwise it returns false and does nothing. isLoading below behaves the same way.
     */
    override fun showLoading(): Boolean =
        if (scheduleArguments.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
            navigateToDashboard()
            true
        } else {
            false
        }

    override fun isLoading(): Boolean =
        if (scheduleArguments.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
            navigateToDashboard()
            true
        } else {
            false
        }

    fun navigateToDashboard() {
        // First leaves this flow through the navigation action, then asks the nav host to switch
        // to the dashboard tab with the dashboard destination. If no nav host provider is found,
        // only the first navigation happens.
        findNavController().navigate(R.id.action_schedule_choose_to_first_step, null, null, null)
        val destinations = listOf(DestinationData(R.id.dashboardFragment, null))
        val intentData = BottomNavigationIntentData(
            TabSwitchData(HomeNavigationTab.DASHBOARD.id, false),
            destinations,
            true
        )
        findNavHostProvider()?.handleIntentData(intentData)
    }

    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker's values are passed unchanged, in day, month, year order.
        selectDate(DateModel(dayOfMonth, monthOfYear, year))
    }

    override fun onDismissed() = Unit

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Only cant-find-slot reasons are handled. Any other cell argument is ignored.
        when (argument) {
            is CantFindSlotReasonBottomSheetArgument -> {
                val eventReason = when (argument.reason) {
                    Reason.DOCTOR -> AnalyticsEventsFactory.CantFindSlotEventReason.DOCTOR
                    Reason.SPECIALITY -> AnalyticsEventsFactory.CantFindSlotEventReason.SPECIALITY
                    Reason.CLINIC -> AnalyticsEventsFactory.CantFindSlotEventReason.CLINIC
                }
                // An unset EhrId counts as not authenticated, so the event carries "no".
                val isAuthenticated = !EhrId.isUnset(viewModel.patientData.id)
                viewModel.sessionService.setListener(
                    AnalyticsEvent(
                        "Create Appointment cant find slot complete",
                        mapOf(
                            "reason" to eventReason.paramName,
                            "authenticated" to if (isAuthenticated) "yes" else "no"
                        )
                    )
                )
                val dialogTag = "ScheduleCantFindSlotDoneBottomSheetDialogFragment_TAG"
                val fragmentManager = childFragmentManager
                // Uses the same tag lookup as the attention dialog, so repeated picks never stack
                // a second done sheet.
                val fragment = fragmentManager.findFragmentByTag(dialogTag)
                    ?: ScheduleCantFindSlotDoneBottomSheetDialogFragment()

                if (fragment is DialogFragment && !fragment.isAdded) {
                    FragmentUtils.addFragment(fragmentManager, 0, fragment, dialogTag, 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting these means a recreated view starts without an initial-load flag and without a
        // stale app-bar listener.
        viewModel.isInitialLoad = false
        appBarOffsetListener = null
    }

    /**
     * A clinic's subways open the full-screen map of that clinic, centred on it, with the user's
     * location; ConsumerAdapter case 1 navigates there.
     */
    fun onClinicSelected(clinicId: Long, subways: List<SubwayModel>) {
        // Both sources must succeed for the zip to emit. If the department has no location, the
        // non-null assertion throws inside the zipper and the combined Single fails. The clinic is
        // copied with the subways passed in, replacing the ones it was loaded with. The map
        // arguments are built off the main thread and handed to ConsumerAdapter on main.
        val userLocation = viewModel.getUserLocationUseCase.state.getLocation()
        val department = viewModel.departmentDistance.repository.getDepartmentById(clinicId) as Single<DepartmentModel>
        addLifecycleListener(
            Singles.zip(userLocation, department) { location, clinic ->
                DepartmentsMapArgumentsFactory.createArgumentsForDefaultToolbar(
                    DepartmentsMapArgumentsFactory, location.value, clinic.location!!, listOf(clinic.copy(subways = subways)),
                    AnalyticsEventsFactory.MapSource.CREATE_APPOINTMENT, false,
                    DepartmentFullScreenMapLocationObservingMode.UPDATE_SILENTLY
                )
            }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe(ConsumerAdapter(1, this))
        )
    }

    fun selectDate(date: DateModel) {
        // Expanding the app bar, emptying the list and scrolling to position 0 make sure old-day
        // slots are not shown while the new day loads.
        scheduleAppBar.setExpanded(true)

        listAdapter.setItems(listOf())
        val layoutManager = scheduleRecyclerView.layoutManager as LinearLayoutManager

        layoutManager.scrollToPositionWithOffset(DEFAULT_VALUE, 0)
        viewModel.apply {
            isInitialLoad = false
            // Only a different date resets discounts. Picking the same day again still clears the
            // list and refreshes, but leaves isDiscountEnabled as it is.
            if (currentDate != date) {
                currentDate = date
                isDiscountEnabled = true
            }
            // Without loaded available dates, no month model is built and no refresh is started,
            // so the list stays empty until a later selection.
            availableDatesState.value?.also { datelist ->
                val model = scheduleFactory.buildMonth(date, datelist)
                // The state holder takes the new model at once, so the first pages that the
                // view model's refresh asks for (main and extended) are the chosen day's.
                selectedDateState.postValue(model)
                onRefreshClicked()
            }
        }
    }

    override fun onSearchClick() {
        // The clinic and doctor are cleared and the dates found so far travel in
        // availableDatesBefore, where the new screen's calendar adapter reads them.
        viewModel.sessionService.setListener(AnalyticsEventsFactory.moreOptionsButtonClick)
        val navController = findNavController()
        val availableDates = viewModel.getAvailableDates()
        // Repeat the search without the chosen clinic and doctor
        val extendedArguments = scheduleArguments.copy(
            clinicData = scheduleArguments.clinicData.copy(clinicId = null),
            doctorData = scheduleArguments.doctorData.copy(selectedDoctorId = null),
            isAdditionalSearchInitiated = true,
            availableDatesBefore = availableDates.toHashSet()
        )
        navController.navigate(
            R.id.scheduleFragment,
            bundleOf("ScheduleFragment_ARG_KEY" to extendedArguments),
            navOptions {
                // Popping up to and including this destination makes the new schedule screen
                // replace the current one on the back stack instead of stacking on top of it.
                popUpTo(R.id.scheduleFragment) { inclusive = true }
            },
            null
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDoneClick() {
        // The flag is set before the full rebind so that every calendar cell reads
        // isNeedDatesHighlight as true when it is redrawn.
        viewModel.isDatesHighlightRequested = true
        calendarAdapter.notifyDataSetChanged()
        // Then the additional search or the reasons sheet (whose reason opens the done sheet).
        ScheduleFragmentCantFindSlotClick(this).currentValue()
    }
}
