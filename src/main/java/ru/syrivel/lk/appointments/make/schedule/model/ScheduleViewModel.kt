/*
 * Drives a doctor-schedule screen by first requesting the date range from the repository, together
 * with the discount date when clinic ids for discounts are given, and then loading pages of time
 * slots for the picked date. Each page of cells from the main presenter passes through a retrying
 * mapper into contentState, which an observer registered in init receives. With paging enabled, a
 * second, extended presenter loads its own pages, and the refresh streams of the two presenters
 * are zipped into the selected tab. Selected date, available dates and discount visibility live in
 * StateHolders that the companion's mapping functions read when they build ScheduleContent.
 * Lifecycle calls reach the extended presenter only when pagingConfig.isEnabled().
 */
package ru.syrivel.lk.appointments.make.schedule.model

import androidx.lifecycle.LiveData
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import unnamed.ActionConsumer
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher3
import unnamed.ActionDispatcher4
import unnamed.CallbackDispatcher3
import unnamed.CaseDispatcher
import unnamed.ConsumerDispatcher
import unnamed.CantFindSlotCell
import unnamed.DispatchConsumer
import unnamed.FunctionDispatcher
import unnamed.IndexedCallback
import unnamed.MultiCaseFunction
import unnamed.ScheduleSlotCombiner
import unnamed.SwitchFunction
import unnamed.SwitchingConsumer2
import unnamed.SwitchFunction2
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.view.adapter.builders.ScheduleDoctorCellsBuilder
import ru.syrivel.lk.appointments.make.schedule.view.adapter.cells.ScheduleDiscountCardCell
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.schedule.model.ScheduleListSortType
import ru.syrivel.lk.domain.schedule.model.TimeSlotModel
import unnamed.ClinicAnalytics
import unnamed.AnalyticsTracker
import unnamed.AnalyticsEvent
import unnamed.AppointmentSearchParams2
import unnamed.AvailableDiscountDate
import unnamed.BaseViewModel
import unnamed.CellItem
import unnamed.ChangeClinicAction
import unnamed.ChangeDoctorZeroData
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.BonusCardItem
import unnamed.Disposable
import unnamed.DistanceToDepartmentUseCase
import unnamed.DoctorScheduleModel
import unnamed.DoctorSchedules
import unnamed.DoctorSchedulesModel
import unnamed.EventStateHolder
import unnamed.ExtendedSearchParameters
import unnamed.GetDepartmentUseCase
import unnamed.DispatchingConsumer3
import unnamed.MonthBuilder
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.Observable
import unnamed.ObservableWrapper
import unnamed.Countable
import unnamed.PagedContentData
import unnamed.ActionConsumer2
import unnamed.SchedulePagingViewModel
import unnamed.StateHolder
import unnamed.RecommendationsPresenter
import unnamed.ScheduleContent
import unnamed.ScheduleContentObserver
import unnamed.ScheduleEvent
import unnamed.ScheduleHeaderCell
import unnamed.LoadingCell2
import unnamed.StateHolder15
import unnamed.SchedulerProvider
import unnamed.ScreenMode
import unnamed.SessionService
import unnamed.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import unnamed.StateLiveData
import unnamed.SummaryItemKind
import unnamed.WeekFlipperCell

/**
 * isExtendedFlag seeds both isDiscountEnabled and isDatesHighlightRequested. Whether
 * availableClinicIdsForDiscounts is empty decides which branch of loadExtendedSchedule runs and
 * whether discount card cells are built at all.
 */
class ScheduleViewModel(
    val appointmentType: BookingAppointmentType,
    val mode: AppointmentCategoryTypeModel,
    val initialDate: DateModel?,
    val clinicData: AppointmentClinicData,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val datesRange: ScheduleDatesRangeData,
    val schedulers: SchedulerProvider,
    val scheduleRepository: AppointmentSearchParams2,
    val mainScheduleState: RecommendationsPresenter,
    val extendedScheduleState: RecommendationsPresenter,
    val pagingConfig: ExtendedSearchParameters,
    val availableClinicIdsForDiscounts: List<Long>,
    val sessionService: SessionService,
    val googleAnalytics: AnalyticsTracker,
    val scheduleCellBuilder: ScheduleDoctorCellsBuilder,
    val scheduleFactory: MonthBuilder,
    val dateFormatter: DateTimeFormatter,
    val isExtendedFlag: Boolean,
    val abLoyaltyProgramBonusEnabledUseCase: ClinicAnalytics,
    val departmentDistance: GetDepartmentUseCase,
    val getUserLocationUseCase: StateHolder15,
    val appointmentRepositoryRef: DepartmentsMapArgumentsFactory,
    val distanceToDepartmentUseCase: DistanceToDepartmentUseCase
) : BaseViewModel(), SchedulePagingViewModel {

    var isInitialized = false

    /**
     * Set by applySelectedDates; createDiscountCardCells compares its date with the current date
     * to pick a discount card.
     */
    var selectedDateInfo: AvailableDiscountDate? = null
    var isInitialLoad = false

    var currentDate: DateModel? = null
    /**
     * Assigned isExtendedFlag in init, after the date-range request has already been started.
     */
    var isDiscountEnabled = false
    /**
     * Cleared at the start of every loadExtendedSlots call, including the first-page call from
     * applySelectedDates.
     */
    var isExtendedScheduleLoaded = false
    /**
     * Holds the week picker built by scheduleFactory.buildMonth; its selectedDate is the date that
     * currentDateOrDefault hands to every slot request.
     */
    val selectedDateState = StateHolder<WeekFlipperCell?>(null)
    val selectedDateData = selectedDateState.state
    val screenModeState = StateHolder<ScreenMode?>(null)
    val screenModeData = screenModeState.state
    /**
     * Stays null until applySelectedDates runs, and getDiscountCards treats null differently from
     * an empty list.
     */
    val availableDatesState = StateHolder<List<DateModel>?>(null)
    /**
     * Written only when the loaded date list is empty, with the result of getDiscountCards.
     */
    val discountCardsState = StateHolder<List<Countable>?>(null)
    override val discountCardsData = discountCardsState.state
    /**
     * Starts at Primary, and resetSelectedTab puts it back there; the zipped or main refresh
     * streams from init overwrite it.
     */
    val selectedTabState = StateHolder<SummaryItemKind>(SummaryItemKind.Primary)
    override val selectedTabData = selectedTabState.state

    // Marks that at least one loaded time slot carries a discount.
    fun applySchedules(result: DoctorSchedules) {
        // The slots are gathered in two flat passes: first every DoctorSchedulesModel of every
        // doctor, then every slot of those. For example, 2 doctors with 3 schedules of 4 slots
        // each give 6 entries and then 24 slots.
        val timeSlotModels = mutableListOf<TimeSlotModel>()
        val dates: MutableList<DoctorSchedulesModel> = mutableListOf<DoctorSchedulesModel>()
        val iterator: Iterator<DoctorScheduleModel> =
            result.schedules.iterator()
        while (iterator.hasNext()) {
            val i: DoctorScheduleModel = iterator.next()
            dates.addAll(i.doctorSchedules)
        }
        val iterator2: Iterator<DoctorSchedulesModel> = dates.iterator()
        while (iterator2.hasNext()) {
            val i2: DoctorSchedulesModel = iterator2.next()
            timeSlotModels.addAll(i2.timeSlots)
        }
        // This only ever sets the flag to true and never clears it, so once any loaded page has
        // shown a discounted slot, the discount info cell stays on for later pages too.
        // It is set once: each setting makes the schedule ask again whether to show the bonus info sheet.
        if (isDiscountVisibleState.value != true && timeSlotModels.firstOrNull { it.bonus != null } != null) {
            isDiscountVisibleState.value = true
        }
    }

    /**
     * When true, createDiscountCardCells returns no cells, whatever the discount data says.
     */
    var isDiscountHidden = false

    /**
     * Keeps the latest date-range or first-page subscription, so that loadExtendedSchedule and
     * applySelectedDates can dispose the previous request before starting a new one.
     */
    var scheduleDisposable: Disposable? = null

    /**
     * Starts false; applySchedules can set it, and buildScheduleContent reads it together with
     * patientData.isPassengerCar.
     */
    val isDiscountVisibleState = StateHolder(false)
    val isDiscountVisibleData = isDiscountVisibleState.state

    init {
        object : StateLiveData<Any>() {}
    }

    val eventsState = EventStateHolder<ScheduleEvent?>(null)
    val events = eventsState.events

    // The schedule list's "can't find a slot" cell; the fragment answers with the attention dialog.
    val cantFindSlotEvents = EventStateHolder<Unit?>(null)
    val cantFindSlotState = cantFindSlotEvents.events
    fun onCantFindSlotClick() = cantFindSlotEvents.setValue(Unit)

    // This screen shows the search without the chosen clinic and doctor: "can't find a slot" then offers
    // the reasons instead of that search (ScheduleFragmentCantFindSlotClick).
    val isExtended: Boolean get() = isExtendedFlag
    // The shown day that its analytics event names (today before any day is shown).
    val dateModel: DateModel get() = currentDateOrDefault() ?: DateModel(System.currentTimeMillis())

    // The error cells' retry (ScheduleFragmentOnViewCreated4/5, retryAfterError): the error tab state is
    // cleared, the main list reloads and, with paging, the extended list too.
    val scheduleLoader get() = mainScheduleState
    val additionalLoadingToggle get() = pagingConfig
    val additionalLoader get() = extendedScheduleState
    fun resetErrorState() = resetSelectedTab()

    // The empty week's first-available-date button (ScheduleFragmentOnViewCreated8,
    // moveToFirstAvailableSlot): the fragment selects the date handed on here.
    val moveToDateEvents = EventStateHolder<DateModel?>(null)
    /**
     * Returns null when dates are not loaded yet or when none are available.
     */
    fun findFirstAvailableSlot(): DateModel? = getAvailableDates().firstOrNull()
    /**
     * Only the date is forwarded, and a null date sends no event.
     */
    fun moveToSlot(date: DateModel?, slotId: Long?) {
        if (date != null) moveToDateEvents.setValue(date)
    }

    // Dates new to an extended search are highlighted in the calendar until the highlight is
    // suppressed (IsNeedDatesHighlightSupplier, SuppressDatesHighlightAction).
    var isDatesHighlightAllowed = true
    /**
     * Highlighting is requested only on the extended screen. Nothing sets isDatesHighlightAllowed
     * back to true, so after suppressDatesHighlight isNeedDatesHighlight stays false.
     */
    var isDatesHighlightRequested = isExtendedFlag
    fun isNeedDatesHighlight() = isDatesHighlightAllowed && isDatesHighlightRequested
    fun suppressDatesHighlight() {
        isDatesHighlightAllowed = false
    }

    // Kept here so the first list's slots event is sent once per screen, not once per view.
    var isInitialLoadAnalyticEventSent = false

    // The event's name and parameter key are lost; these are the plainest stand-ins.
    fun sendAvailableSlotsEvent(isMoving: Boolean) =
        sessionService.setListener(AnalyticsEvent("Available slots", mapOf("moving" to isMoving.toString())))

    /**
     * Receives every ScheduleContent produced by the page pipelines built in this init.
     */
    val contentState = StateHolder<ScheduleContent?>(null)

    init {
        // observeForever ties the observer to no lifecycle owner. It is registered before the
        // pipelines below subscribe, so even the first content they produce reaches it.
        contentState.state.observeForever(ScheduleContentObserver(this))
        val mainState = mainScheduleState.refreshCells
        val mainPageRequests = mainScheduleState.cells
        // With paging, two presenters each get a page loader; without paging, only the main one
        // does.
        if (pagingConfig.isEnabled()) {
            mainScheduleState.register(
                wrapWithRetry(mainPageRequests)
                    // Each page of the main list replaces the last one's mapping (an earlier page's would answer the extended list too).
                    .switchMap(IndexedCallback(0, this) as io.reactivex.functions.Function<List<Countable>, Observable<ScheduleContent>>)
                    .subscribe { contentState.value = it as ScheduleContent }
            )
            // zip pairs the n-th refresh of the main list with the n-th refresh of the extended
            // list, so a tab value appears only after both have emitted. untilCleared ties the
            // subscription to this view model.
            untilCleared(
                Observable.zip(
                    mainState, extendedScheduleState.refreshCells,
                    ScheduleSlotCombiner<SummaryItemKind, SummaryItemKind, SummaryItemKind>(this)
                ).subscribe { selectedTabState.value = it }
            )
            // The presenter asks for page n; the main list answers through loadSlots and the
            // extended list through loadExtendedSlots.
            mainScheduleState.setPageLoader { page ->
                loadSlots(page)
            }
            extendedScheduleState.setPageLoader { page ->
                loadExtendedSlots(page)
            }
        } else {
            // Here the pages are mapped with a plain map, so each page yields content and no
            // earlier mapping is cancelled by a newer page.
            val pages = wrapWithRetry(mainPageRequests)
            val pagesMapper = SwitchFunction2(2, this)
            mainScheduleState.register(
                ObservableMap(pages, pagesMapper)
                    .subscribe { contentState.value = it as ScheduleContent }
            )
            // Without an extended list, the tab follows the main refresh stream directly.
            mainScheduleState.register(
                mainState
                    .subscribe { selectedTabState.value = it }
            )
            mainScheduleState.setPageLoader { page ->
                loadSlots(page)
            }
        }
        // Runs in both branches, so the date range is requested as soon as the view model is
        // built.
        loadExtendedSchedule()
        isDiscountEnabled = isExtendedFlag
        screenModeState.value = ScreenMode.Default
    }

    /**
     * Pairs the first main page with the first extended page when applySelectedDates zips the two
     * requests.
     */
    data class SchedulePagedData(
        val mainSchedule: PagedContentData,
        val extendedSchedule: PagedContentData
    )

    override fun onStartLoading() {
        val items = mainScheduleState.getItems()
        /**
         * Once the main list ends in a ChangeClinicAction that allows a clinic change, loading moves
         * to the extended schedule. With paging disabled in that case, nothing is loaded at all.
         */
        if ((items.lastOrNull() as? ChangeClinicAction)?.let { it.disabledReason == null } == true) {
            if (pagingConfig.isEnabled()) {
                extendedScheduleState.onStartLoading()
            }
        } else {
            mainScheduleState.onStartLoading()
        }
    }

    /**
     * The date comes from currentDateOrDefault and the sort is always TIME. The page index passes
     * through unchanged, and MultiCaseFunction maps the repository result into a PagedContentData.
     */
    fun loadSlots(oldPage: Int): Single<PagedContentData> {
        val selectedDate = currentDateOrDefault()
        val sortType = ScheduleListSortType.TIME
        val schedule = scheduleRepository.loadSchedule(oldPage, selectedDate, sortType)
        return SingleMap(schedule, MultiCaseFunction(0, this)) as Single<PagedContentData>
    }

    fun loadExtendedSchedule() {
        // Disposing first means a repeated call leaves no earlier date request still delivering
        // results.
        scheduleDisposable?.dispose()
        val clinicIds = availableClinicIdsForDiscounts
        // With no clinic ids for discounts, only the date range is loaded; otherwise it is zipped
        // with the discount date request.
        if (clinicIds.isEmpty()) {
            val dates = scheduleRepository.loadDateRange(
                datesRange.minDate,
                datesRange.maxDate
            )
            // Because subscribeOn(io) comes after doOnSubscribe, the doOnSubscribe callback runs
            // on the io scheduler, while results and errors arrive on main.
            val single = SingleDoOnSubscribe(dates, DispatchConsumer(5, this))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
            val observer = ConsumerSingleObserver(
                CallbackDispatcher3(3, this),
                SwitchingConsumer2(6, this)
            )
            single.subscribe(observer)
            // The observer is both bound to onCleared by untilCleared and kept in
            // scheduleDisposable, so the next call can cancel it.
            scheduleDisposable = untilCleared(observer)
        } else {
            val dates = scheduleRepository.loadDateRange(
                datesRange.minDate,
                datesRange.maxDate
            )
            // Passes the enum constant's name as a string.
            val appointmentTypeMode = mode.name
            val speciality = scheduleRepository.doctorType
            val clinicId = scheduleRepository.clinicId
            // The discount dates use case is the repository holder the params class keeps as requestValueHolder.
            val discountDatesInteractor = scheduleRepository.requestValueHolder!!
            val doctorType: PatientType = scheduleRepository.patientType
            val bookingType = scheduleRepository.appointmentType
            // The repository's one call of this shape (its String slot after the booking type takes the speciality).
            val discountDates = discountDatesInteractor.value.loadSlots(
                appointmentTypeMode, doctorType, bookingType, speciality, clinicId, clinicIds
            ) as Single<AvailableDiscountDate>
            // Singles.zip waits for both requests, and a failure of either one fails the whole
            // zip, which then goes to the error consumer.
            val zipped = Singles.zip(dates, discountDates)
            val single = SingleDoOnSubscribe(zipped, ActionDispatcher3(3, this))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
            val observer = ConsumerSingleObserver(
                ActionDispatcher2(3, this),
                ActionDispatcher4(1, this)
            )
            single.subscribe(observer)
            scheduleDisposable = untilCleared(observer)
        }
    }

    fun loadExtendedSlots(page: Int): SingleOnErrorReturn<PagedContentData> {
        isExtendedScheduleLoaded = false
        val selectedDate = currentDateOrDefault()
        val sortType = ScheduleListSortType.TIME
        val repository = scheduleRepository
        val clinicId = repository.clinicId
        // Read as the params class fills the same slots of loadScheduleList in its own loadSchedule; the clinics are
        // the extended search's ids (serviceIds), which only this request reads.
        val clinicIds = repository.serviceIds
        val doctorId = repository.doctorType
        val serviceId = repository.dateFrom
        val specialtyId = repository.dateTo
        val showAll = repository.onlyAvailable
        // Both ehrFilter and its source must be set before an extended page loads, or the !!
        // throws a NullPointerException.
        val interactor = repository.ehrFilter!!
        val doctorType: PatientType = repository.patientType
        val bookingType = repository.appointmentType
        val schedule = interactor.source!!.loadSchedulePage(
            page, selectedDate, clinicId, clinicIds, doctorType, doctorId, sortType, bookingType,
            serviceId, specialtyId, interactor.mode, showAll
        )
        val mapped = SingleMap(schedule, FunctionDispatcher(1, this)) as Single<PagedContentData>
        // An error from the extended request is handed to a fallback page rather than
        // passed on as is.
        // The lost fallback's page is taken as the empty page other paged loaders give on failure.
        return SingleOnErrorReturn<PagedContentData>(mapped, { PagedContentData(0, emptyList()) }, null)
    }

    /**
     * The extended presenter is disposed only with paging, which matches the only case where it
     * got a page loader in init.
     */
    override fun onCleared() {
        mainScheduleState.dispose2()
        if (pagingConfig.isEnabled()) {
            extendedScheduleState.dispose2()
        }
        super.onCleared()
    }

    /**
     * Refreshes the main list, and also the extended list when paging is on.
     */
    override fun onRefreshClicked() {
        mainScheduleState.onRefreshClicked()
        if (pagingConfig.isEnabled()) {
            extendedScheduleState.onRefreshClicked()
        }
    }

    override fun onPause() {
        // The presenter's onRefreshClicked is the member that runs its state's onPause.
        mainScheduleState.onRefreshClicked()
        if (pagingConfig.isEnabled()) {
            extendedScheduleState.onRefreshClicked()
        }
    }

    override fun resetSelectedTab() {
        selectedTabState.value = SummaryItemKind.Primary
    }

    /**
     * Picks the date to show: initialDate if it is among the available dates, otherwise the first
     * available one. For example, initialDate on the 10th with dates [12th, 14th] gives the 12th,
     * while [10th, 12th] keeps the 10th; a null initialDate also falls to the first date.
     */
    fun applySelectedDates(
        availableDates: List<DateModel>,
        selectedTab: AvailableDiscountDate?
    ) {
        selectedDateInfo = selectedTab
        availableDatesState.value = availableDates
        var derivedDate = initialDate
        if (!availableDates.contains(derivedDate)) {
            val firstDate = availableDates.firstOrNull()
            if (firstDate != null) {
                derivedDate = firstDate
            }
        }
        // getDiscountCards reads availableDatesState, which was set non-null just above, so on an
        // empty list it can still return the change-doctor action; no month is built and no slots
        // are loaded.
        if (availableDates.isEmpty()) {
            discountCardsState.value = getDiscountCards()
        } else {
            // The month must be built before loadSlots, because loadSlots reads its date through
            // currentDateOrDefault.
            selectedDateState.value = scheduleFactory.buildMonth(derivedDate, availableDates)
            scheduleDisposable?.dispose()
            val disposable: Disposable
            if (pagingConfig.isEnabled()) {
                val mainSlots = loadSlots(0)
                // Both sides have an empty-page fallback (the extended one inside
                // loadExtendedSlots), so a failing request still gives a SchedulePagedData with an
                // empty page on that side.
                val mainWithFallback = SingleOnErrorReturn<PagedContentData>(mainSlots, { PagedContentData(0, emptyList()) }, null)
                val extendedSlots = loadExtendedSlots(0)
                val extendedPageMapper = ConsumerDispatcher(0, this)
                // Page 0 of both lists is requested together, and the zip completes only when both
                // have answered.
                val single = Singles.zip(
                    mainWithFallback,
                    SingleDoOnSuccess(extendedSlots, extendedPageMapper)
                ) { main, extended -> SchedulePagedData(main, extended) }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                val observer = ConsumerSingleObserver(
                    ActionConsumer(0, this),
                    ActionConsumer2(2, mainScheduleState)
                )
                single.subscribe(observer)
                disposable = untilCleared(observer)
            } else {
                // Without paging there is no fallback here, so request errors reach the second
                // consumer, which is built on mainScheduleState.
                val single = loadSlots(0)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                val observer = ConsumerSingleObserver(
                    CaseDispatcher(1, this),
                    DispatchingConsumer3(3, mainScheduleState)
                )
                single.subscribe(observer)
                disposable = untilCleared(observer)
            }
            scheduleDisposable = disposable
        }
    }

    /**
     * Returns the week picker's selected date, then initialDate, and null when neither is set.
     */
    fun currentDateOrDefault(): DateModel? {
        val value = selectedDateState.value
        return value?.selectedDate ?: this.initialDate
    }

    /**
     * Returns one action cell only once dates are loaded and the zero-data factory is a
     * ChangeDoctorZeroData. When called from applySelectedDates with an empty list, the flag it
     * passes is false.
     */
    fun getDiscountCards(): List<Countable> {
        if (availableDatesState.value != null) {
            val zeroData = mainScheduleState.zeroDataFactory
            val cells = (zeroData as? ChangeDoctorZeroData)?.let {
                listOf(it.createAction(getAvailableDates().isNotEmpty()))
            }
            if (cells != null) {
                return cells
            }
        }
        return emptyList<Countable>()
    }

    /**
     * No discount clinics gives no cards. A known discount date gives the other-day card only when
     * the current date differs, compared by exact timeMillis; for example, discount on the 12th
     * and selection on the 14th gives one card. No discount date gives the NA card.
     */
    fun createDiscountCardCells(): List<CellItem> {
        if (isDiscountHidden) {
            return emptyList()
        }
        val cells = ArrayList<CellItem>()
        if (availableClinicIdsForDiscounts.isNotEmpty()) {
            val discountDate = selectedDateInfo?.date
            if (discountDate != null) {
                // The current date must be non-null here; with neither a picked date nor an
                // initialDate, the !! throws.
                val selected = currentDateOrDefault()!!.timeMillis
                if (discountDate.timeMillis != selected) {
                    cells.add(ScheduleDiscountCardCell(ScheduleDiscountCardCell.ScheduleDiscountCardType.VIEW_TYPE_OTHER_DAY))
                }
                return cells
            }
            cells.add(ScheduleDiscountCardCell(ScheduleDiscountCardCell.ScheduleDiscountCardType.VIEW_TYPE_NA))
        }
        return cells
    }

    fun getAvailableDates(): List<DateModel> {
        return availableDatesState.value ?: emptyList<DateModel>()
    }

    /**
     * A clinic is excluded only when paging and the clinic filter are both on and a non-null
     * allowed list lacks its id. For example, allowed [1, 2] excludes 3, while a null list
     * excludes nothing.
     */
    fun isClinicExcluded(clinicId: Long?): Boolean {
        var excluded = false
        if (clinicId == null) return false
        val id: Long = clinicId
        val pagingConfig = this.pagingConfig
        if (pagingConfig.isEnabled() && pagingConfig.isClinicFilterEnabled()) {
            val allowedClinicIds = pagingConfig.config.allowedClinicIds
            if (allowedClinicIds != null && !allowedClinicIds.contains(id)) {
                excluded = true
            }
        }
        return excluded
    }

    data class BlockCells(
        val headerCell: List<CellItem> = emptyList(),
        val bonusCardCell: List<CellItem> = emptyList(),
        val timeSlotsBlockCell: List<CellItem> = emptyList()
    )

    companion object {
        @JvmStatic
        fun wrapWithRetry(pageRequests: Observable<List<Countable>>) =
            // The lost page mapper is kept as passing each page of cells on unchanged.
            ObservableMap(ObservableWrapper(pageRequests.retry()), io.reactivex.functions.Function<List<Countable>, List<Countable>> { it })

        @JvmStatic
        fun mapExtendedSchedule(viewModel: ScheduleViewModel, result: DoctorSchedules): PagedContentData {
            viewModel.applySchedules(result)
            val clinicFilter = viewModel::isClinicExcluded
            val doctorId = viewModel.doctorData.selectedDoctorId
            val cells = viewModel.scheduleCellBuilder.buildCellsWithFilter(result, true, clinicFilter)
            return PagedContentData(result.firstSlotIndex, cells)
        }

        @JvmStatic
        fun buildScheduleContent(viewModel: ScheduleViewModel, cells: List<Countable>): ScheduleContent {
            val content: ScheduleContent
            if (cells.isEmpty() && viewModel.getAvailableDates().isEmpty()) {
                content = ScheduleContent.Empty(0)
            } else {
                val selectedDateState = viewModel.selectedDateState
                // When cells arrive before any week picker exists, an empty month is built, so
                // selectedDateState is set once content is shown.
                if (selectedDateState.value == null) {
                    selectedDateState.value = viewModel.scheduleFactory.buildMonth(null, emptyList())
                }
                // The bonus info card appears only when isPassengerCar is true and a discounted
                // slot has been seen.
                val discountInfoCells: List<CellItem> =
                    if (viewModel.patientData.isPassengerCar == true &&
                        viewModel.isDiscountVisibleState.value == true
                    ) {
                        listOf(BonusCardItem())
                    } else {
                        emptyList()
                    }
                if (cells.isEmpty()) {
                    content = ScheduleContent.Empty(emptyList())
                } else {
                    // The order is slot cells, then the bonus info, then the discount cards, with
                    // the header put in front and the can't-find-slot cell at the end. For
                    // example, 5 slot cells, a bonus card and an NA card make 9 items.
                    val blockCells = cells + (discountInfoCells + viewModel.createDiscountCardCells())
                    val headerCells: List<CellItem> =
                        if (cells.size == 1 && cells.first() is LoadingCell2) {
                            emptyList()
                        } else {
                            listOf(ScheduleHeaderCell())
                        }
                    // The list ends in the "can't find a slot" button (CantFindSlotItem).
                    content = ScheduleContent.Content(emptyList(), headerCells + blockCells + CantFindSlotCell())
                }
            }
            return content
        }
    }
}
