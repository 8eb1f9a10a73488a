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
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.AnalyticsEvent
import unnamed.DiscountCardsState
import unnamed.DoctorPhotoDelegate
import unnamed.ElevationOffsetListener
import unnamed.IsShowBonusInfoUseCase
import unnamed.LastItemScrollListener
import unnamed.LoadingState
import unnamed.NavigationGraphFactory
import unnamed.SchedulerProvider
import unnamed.addFragment
import unnamed.attachToolbar
import unnamed.destinationsOf
import unnamed.dpToPxInt
import unnamed.findBottomNavigationHost
import unnamed.itemsForCalendar
import unnamed.lazyNone
import unnamed.ViewUtils2.setVisible
import unnamed.FragmentUtils2.Companion.showToast

class ScheduleFragment : BaseFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    DatePickerDialog.OnDateSetListener,
    ScheduleCantFindSlotAdditionalSearchDialogFragment.AdditionalSearchListener,
    ScheduleCantFindSlotAttentionDialog.DoneListener {

    companion object {
        /**
         * Position 0, the first row, which selectDate scrolls back to.
         */
        private const val DEFAULT_INDEX = 0
    }

    override val layoutResId = R.layout.fragment_schedule_step

    lateinit var isShowBonusInfoUseCase: IsShowBonusInfoUseCase
    lateinit var schedulers: SchedulerProvider
    lateinit var navigationGraphFactory: NavigationGraphFactory
    lateinit var listAdapter: ScheduleAdapter
    private var appBarOffsetListener: ElevationOffsetListener? = null
    lateinit var doctorPhotoDelegate: DoctorPhotoDelegate
    lateinit var viewModel: ScheduleViewModel

    val scheduleArguments: ScheduleArguments by lazy(LazyThreadSafetyMode.NONE) {
        // This key must match the one written by bundleOf in onAdditionalSearchButtonClick, or the
        // cast fails when the screen is reopened for an extended search.
        requireArguments().get("ScheduleFragment_ARG_KEY") as ScheduleArguments
    }

    /**
     * CLINIC is offered only when no clinic was chosen. With a clinic selected the sheet shows two
     * reasons, otherwise three.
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
        if (scheduleArguments.isClinicSelected) {
            baseReasons
        } else {
            baseReasons + CantFindSlotReasonBottomSheetArgument(
                getString(R.string.schedule_cant_find_slot_reason_clinic), Reason.CLINIC
            )
        }
    }

    /**
     * Built on first access, which reads viewModel and scheduleArguments, so the first access must
     * come after viewModel is assigned.
     */
    private val calendarAdapter: ScheduleCalendarAdapter by lazyNone {
        ScheduleCalendarAdapter(
            scheduleArguments.availableDatesBefore,
            viewModel::isDateAvailable,
            viewModel::isDateSelected,
            ::selectDate,
            { date: DateModel -> viewModel.onCalendarMonthChanged(date) }
        )
    }

    override fun inject() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run { googleAnalytics.track(analyticsEvent.screenViewEvent) }

        // Created here so the observers registered in onActivityCreated, which runs afterwards,
        // can use it.
        listAdapter = ScheduleAdapter(
            viewModel::onAddToCalendarClick,
            viewModel::onMoreInformationClick,
            doctorPhotoDelegate,
            { viewModel.onTabSelected(it) },
            { viewModel.onTimeClick(it) },
            viewModel::onLoadMoreClick,
            { viewModel.onSlotClick(it) },
            { onAdditionalSearchButtonClick() },
            { viewModel.onDiscountChanged(it) },
            { viewModel.onClinicTabSelected(it) },
            { viewModel.onNextDayClick() },
            { viewModel.onPreviousDayClick() },
            { viewModel.onCantFindSlotClick() },
            scheduleArguments.isClinicSelected
        )

        attachToolbar(scheduleToolbar) { (toolbar, actionBar) ->
            toolbar.setHeaderText(getString(R.string.choose_schedule_toolbar_title))
            toolbar.setStepText(
                getString(
                    R.string.make_appointment_step,
                    scheduleArguments.currentStep,
                    scheduleArguments.totalStepsCount
                )
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        scheduleRecyclerView.apply {
            adapter = listAdapter
            // Only the top padding changes, to 8dp. The other sides keep their layout values.
            setPadding(
                paddingLeft,
                dpToPxInt(8),
                paddingRight,
                paddingBottom
            )

            layoutManager = LinearLayoutManager(requireContext())

            addOnScrollListener(
                LastItemScrollListener(viewModel::onScrolledToEnd)
            )
        }

        scheduleCalendarRecycler.adapter = calendarAdapter

        swipeRefreshLayout.setOnRefreshListener(viewModel::onPause)

        // 12dp matches the elevation given to ElevationOffsetListener when discount cards become
        // visible.
        scheduleAppBar.elevation = dpToPx(12f)
        viewModel.cantFindSlotState.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.also {
                    val dialogTag = "ScheduleCantFindSlotAttentionDialog_TAG"
                    val fragmentManager = childFragmentManager
                    val fragment = fragmentManager.findFragmentByTag(dialogTag)
                        ?: ScheduleCantFindSlotAttentionDialog()

                    // Reusing the dialog found by tag, and adding it only when not already added,
                    // keeps a repeated event from stacking a second copy.
                    if (fragment is DialogFragment && !fragment.isAdded) {
                        fragmentManager.addFragment(
                            fragment = fragment,
                            tag = dialogTag
                        )
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.isInitialized.observe(viewLifecycleOwner, Observer { data ->
            data?.also { list ->
                listAdapter.differ.submitList(list) {
                    // The view model holds this flag, so it outlives view recreation and the slots
                    // event is sent once, after the first list has been diffed and committed.
                    if (viewModel.isInitialLoadAnalyticEventSent.not()) {
                        // The argument is true only when an existing appointment is being moved.
                        viewModel.sendAvailableSlotsEvent(scheduleArguments.movingAppointment != null)
                        viewModel.isInitialLoadAnalyticEventSent = true
                    }
                }
            }
        })
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer { loadingState ->
                loadingState?.also {
                    when (it) {
                        LoadingState.Idle -> {
                            swipeRefreshLayout.isRefreshing = false
                        }
                        LoadingState.Error -> {
                            showToast(R.string.error_refresh_data)
                            // After a load error the tab selection is reset, as well as showing
                            // the toast.
                            viewModel.resetSelectedTab()
                        }
                        LoadingState.Loading -> {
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
                        // The flag is loaded on the io scheduler, and the result is handed to the
                        // view model on the main thread.
                        isShowBonusInfoUseCase.repository.isShowBonusInfo()
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.main())
                            .subscribe { isShowInfo ->
                                viewModel.onShowBonusInfoLoaded(isShowInfo)
                            }
                    }
                }
            }
        )

        viewModel.selectedDateData.observe(
            viewLifecycleOwner,
            Observer { selectedDate ->
                selectedDate?.also { item ->
                    calendarAdapter.setItems(item.itemsForCalendar())
                }
            }
        )
        viewModel.discountCardsData.observe(viewLifecycleOwner, Observer { discountCards ->
            discountCards?.also { cards ->
                val isVisible = cards is DiscountCardsState.Visible
                // The null check adds the elevation listener at most once, even though Visible
                // states can arrive repeatedly.
                if (isVisible && appBarOffsetListener == null) {
                    val elevationListener = ElevationOffsetListener(dpToPx(12f))
                    scheduleAppBar.addOnOffsetChangedListener(elevationListener)
                    appBarOffsetListener = elevationListener
                }

                // The calendar strip is shown only when discount cards are Visible. Any other
                // state hides it.
                scheduleCalendarRecycler.setVisible(isVisible)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // A non-empty ehrId counts as an EHR patient. The same rule sets "authenticated" in
            // onCellSelected.
            val isEhr = !patientData.ehrId.isEmpty()
            // Lowercasing uses the device's default locale, so the value sent can differ between
            // locales.
            val doctorType = patientData.doctorType.name.toLowerCase(Locale.getDefault())
            analytics.trackScreen(
                AnalyticsEvent(
                    "Create Appointment Select Date and Time Step",
                    mapOf(
                        "Ehr" to isEhr.toString(),
                        "Doctor Type" to doctorType,
                        "Speciality" to doctorData.speciality,
                        "Department" to clinicData.clinicIds.toString(),
                        "Appointment Type" to appointmentType.analyticsName
                    )
                )
            )
        }
    }

    /**
     * When confirmation came from the banner, this navigates to the dashboard and returns true.
     * Otherwise it returns false and does nothing.
     */
    override fun showLoading(): Boolean =
        if (scheduleArguments.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
            navigateToDashboard()
            true
        } else {
            false
        }

    /**
     * Same rule as showLoading: from the banner it navigates to the dashboard and returns true.
     */
    override fun isLoading(): Boolean =
        if (scheduleArguments.confirmationSource == AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER) {
            navigateToDashboard()
            true
        } else {
            false
        }

    fun navigateToDashboard() {
        // Pop back to the first step first, then switch the bottom navigation to the dashboard
        // tab.
        findNavController().navigate(R.id.action_schedule_choose_to_first_step, null, null, null)
        val destinations = destinationsOf(R.id.dashboardFragment, null)
        val intentData = BottomNavigationIntentData(
            TabSwitchData(HomeNavigationTab.DASHBOARD.id, false),
            destinations,
            true
        )
        findBottomNavigationHost()?.navigateTo(intentData)
    }

    override fun VIUjKLMff8aJj5KtqBvSK9Ol(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DateModel takes day, then month, then year, the reverse of the callback's order. The
        // month is passed through unchanged.
        selectDate(DateModel(dayOfMonth, monthOfYear, year))
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // Only cant-find-slot reasons are handled. Any other cell type is ignored.
        when (argument) {
            is CantFindSlotReasonBottomSheetArgument -> {
                val eventReason = when (argument.reason) {
                    Reason.DOCTOR -> AnalyticsEventsFactory.CantFindSlotEventReason.DOCTOR
                    Reason.SPECIALITY -> AnalyticsEventsFactory.CantFindSlotEventReason.SPECIALITY
                    Reason.CLINIC -> AnalyticsEventsFactory.CantFindSlotEventReason.CLINIC
                }
                val isAuthenticated = !viewModel.patientData.ehrId.isEmpty()
                viewModel.analytics.track(
                    AnalyticsEvent(
                        "Create Appointment cant find slot complete",
                        mapOf(
                            "reason" to eventReason.analyticsValue,
                            "authenticated" to if (isAuthenticated) "yes" else "no"
                        )
                    )
                )
                val dialogTag = "ScheduleCantFindSlotDoneBottomSheetDialogFragment_TAG"
                val fragmentManager = childFragmentManager
                val fragment = fragmentManager.findFragmentByTag(dialogTag)
                    ?: ScheduleCantFindSlotDoneBottomSheetDialogFragment()

                // Same tag lookup as the attention dialog, so a second selection never shows two
                // done sheets.
                if (fragment is DialogFragment && !fragment.isAdded) {
                    fragmentManager.addFragment(
                        fragment = fragment,
                        tag = dialogTag
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view is torn down so a recreated view does not treat its next load as
        // the initial one.
        viewModel.isInitialLoad = false
    }

    fun selectDate(date: DateModel) {
        // Expand the app bar, clear the old slots and scroll to the top before the new date's
        // slots arrive.
        scheduleAppBar.setExpanded(true)

        listAdapter.setItems(listOf())
        val layoutManager = scheduleRecyclerView.layoutManager as LinearLayoutManager

        layoutManager.scrollToPositionWithOffset(DEFAULT_INDEX, 0)
        viewModel.apply {
            isInitialLoad = false
            // isDiscountEnabled is turned back on only when a different date is chosen.
            // Reselecting the current date keeps the current discount setting.
            if (currentDate != date) {
                currentDate = date
                isDiscountEnabled = true
            }
            // If available dates have not loaded yet, the list stays cleared and no tab model is
            // posted.
            availableDatesState.value?.also { datelist ->
                val model = scheduleFactory.create(date, datelist)
                // postValue delivers on the main thread later, so observers see the new model
                // after this method returns.
                selectedTabState.postValue(model)
                onResume()
            }
        }
    }

    override fun onAdditionalSearchButtonClick() {
        viewModel.analytics.track(AnalyticsEventsFactory.moreOptionsButtonClick)
        val navController = findNavController()
        val availableDates = viewModel.getAvailableDates()
        // Repeat the search without the chosen clinic and doctor
        val extendedArguments = scheduleArguments.copy(
            clinicData = scheduleArguments.clinicData.copy(clinicIds = null),
            doctorData = scheduleArguments.doctorData.copy(doctorId = null),
            isExtended = true,
            availableDatesBefore = availableDates.toHashSet()
        )
        // Navigating to this same destination while popping it inclusively replaces the current
        // schedule screen, so Back skips the narrower search.
        navController.navigate(
            R.id.scheduleFragment,
            bundleOf("ScheduleFragment_ARG_KEY" to extendedArguments),
            navOptions {
                popUpTo(R.id.scheduleFragment) { inclusive = true }
            },
            null
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onSearchDoneClick() {
        // The whole calendar is rebound so every date cell reads the view model again after the
        // flag changes.
        viewModel.isExtended = true
        calendarAdapter.notifyDataSetChanged()
    }
}
