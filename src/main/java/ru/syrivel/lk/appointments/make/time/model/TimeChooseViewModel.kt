/*
 * Runs the appointment time-choosing screen. It first loads the dates that have slots within the
 * given range, then loads the chosen day's slots, the doctor description and the bonus-info flag,
 * and turns them into a ServiceSelection stored in timeSlotsState. cellsState is a
 * MediatorLiveData with three sources: appointmentState changes show the loading list,
 * timeSlotsState changes become a Ready or Error cell list, and photo state changes pass through
 * DoctorPhotoStateUpdater. Each load method disposes the previous disposable before subscribing,
 * so only the newest request delivers. weekFilterState follows a pull-to-refresh: Secondary while
 * it runs, Primary once cells are built, and Tertiary on failure.
 */
package ru.syrivel.lk.appointments.make.time.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.common.model.AppointmentClinicData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.schedule.model.ScheduleDatesRangeData
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.BookingAppointmentType
import io.sentry.Sentry
import timber.log.Timber
import unnamed.BaseViewModel
import unnamed.BonusCardItem
import unnamed.BonusInfoSubscriber
import unnamed.BookAppointmentState
import unnamed.CellsState
import unnamed.ChangeDoctorZeroData
import unnamed.CountableItem
import unnamed.DoctorHeaderCell
import unnamed.DoctorPhotoStateUpdater
import unnamed.AppointmentSearchParams2
import unnamed.DoctorScheduleModel
import unnamed.EventTracker
import unnamed.FeedbackHeaderCell
import unnamed.IsShowBonusInfoUseCase
import unnamed.LoadingCell2
import unnamed.MonthBuilder
import unnamed.OptionalValue
import unnamed.GetDoctorDescriptionUseCase
import unnamed.PhotoState
import unnamed.SchedulerProvider
import unnamed.SectionModel
import unnamed.ServiceSelection
import unnamed.SetIsShowBonusInfoUseCase
import unnamed.StateHolder
import unnamed.SummaryItemKind
import unnamed.TimeDoctorFeedbackCell
import unnamed.TimeSlotData
import unnamed.TimeSlotsReadyCell
import unnamed.WeekFlipperCell

/**
 * Constructing it starts loading at once, because the second init block calls loadSchedule, so
 * every dependency must be usable by then.
 */
class TimeChooseViewModel(
    private val appointmentType: BookingAppointmentType,
    private val selectedDate: DateModel,
    doctor: ChangeDoctorZeroData,
    private val availableDatesRange: ScheduleDatesRangeData,
    val clinicData: AppointmentClinicData,
    val doctorData: AppointmentDoctorData,
    val patientData: AppointmentPatientData,
    val schedulers: SchedulerProvider,
    private val doctorRepository: EventTracker,
    val timeSlotsUseCase: AppointmentSearchParams2,
    private val getDoctorDescriptionUseCase: GetDoctorDescriptionUseCase,
    private val isShowBonusInfoUseCase: IsShowBonusInfoUseCase,
    private val setIsShowBonusInfoUseCase: SetIsShowBonusInfoUseCase,
    private val dateFormatter: DateTimeFormatter,
    val dateSelectionMapper: MonthBuilder
) : BaseViewModel() {

    /**
     * One snapshot of the visible blocks, read from a ServiceSelection: header cells, the optional
     * week flipper and the slot cells, which default to empty for the Loading, Retry and Empty
     * cases.
     */
    data class BlockCells(
        val headerCell: List<CountableItem>,
        val weekFlipperCell: WeekFlipperCell?,
        val timeSlotsBlockCell: List<CountableItem> = emptyList()
    )

    /**
     * Holds the single in-flight load; loadSchedule, onAvailableDatesLoaded and refreshTimeSlots
     * each dispose it before replacing it, so a late result from an older request is dropped.
     */
    var disposable: Disposable? = null
    /**
     * Only checkBonusInfo sets this, and only to true, so once a day with a bonus slot has loaded,
     * later days without one still show the bonus card.
     */
    private var hasBonusSlots = false
    var cachedDoctorDescription: SectionModel? = null

    /**
     * Stored as the wider DefaultZeroDataFactory; the error cell needs only fromError, while
     * getFeedbackCells casts back to ChangeDoctorZeroData.
     */
    private val doctor: DefaultZeroDataFactory = doctor

    /**
     * Initialized before both init blocks, so a missing selected doctor id makes construction
     * throw IllegalArgumentException before any load starts.
     */
    val doctorId: Long = requireNotNull(doctorData.selectedDoctorId) { "Doctor id is required for $this" }.toLong()

    /**
     * The initial cellsState value and the fallback in showLoading share this one instance, with
     * an Idle photo state.
     */
    private val loadingState by lazy { CellsState.Loading(listOf(LoadingCell2), PhotoState.Idle) }
    private val loadingCells by lazy { listOf(LoadingCell2) }

    val appointmentState = StateHolder<BookAppointmentState?>(null)

    val cellsState = MediatorLiveData<CellsState>().apply { value = loadingState }
    /**
     * The same object as cellsState, not a copy; sources added under either name feed one
     * mediator.
     */
    val timeSlotSelectionRelay = cellsState

    val selectedWeek = StateHolder<WeekFlipperCell?>(null)
    val availableDates = StateHolder<List<DateModel>?>(null)

    @JvmField
    val weekFilterState = StateHolder<SummaryItemKind?>(SummaryItemKind.Primary)
    val currentWeekFilter = weekFilterState.observable

    /**
     * The latest schedule outcome; the second init block turns each change into cells.
     */
    val timeSlotsState = StateHolder<ServiceSelection?>(null)
    private val loadedTimeSlotsState = StateHolder<ServiceSelection.Success?>(null)

    val showBonusInfo = StateHolder(false)

    /** The doctor photo's load state, folded into the cells state. */
    val photoState = StateHolder<PhotoState>(null)

    init {
        // Registered before the second init block, so photo updates are wired first; the updater
        // receives this view model.
        cellsState.addSource(photoState.liveData, DoctorPhotoStateUpdater(this))
    }

    // The names the time step's screen (TimeChooseFragment) reads.
    val doctorScheduleData: LiveData<CellsState> get() = cellsState
    val timeSlotsRefreshState: LiveData<SummaryItemKind?> get() = weekFilterState.liveData
    val isBottomSheetShowEvent: StateHolder<Boolean> get() = showBonusInfo
    val appointmentData: BookingAppointmentType get() = appointmentType
    val eventTracker: EventTracker get() = doctorRepository
    val datesRange: ScheduleDatesRangeData get() = availableDatesRange
    val selectedDateState: StateHolder<ServiceSelection?> get() = timeSlotsState
    val savedScheduleState: StateHolder<ServiceSelection.Success?> get() = loadedTimeSlotsState
    val additionalDataInteractor: IsShowBonusInfoUseCase get() = isShowBonusInfoUseCase

    fun getWeeksData(): BlockCells? = getBlockCells()

    fun getDoctorDescription(): Single<SectionModel> = getDoctorDescriptionState()

    fun onTimeSlotsLoaded(result: Triple<OptionalValue, SectionModel, Boolean>) = checkBonusInfo(result.first, result.third)

    fun toScheduleContentState(result: Triple<OptionalValue, SectionModel, Boolean>): ServiceSelection =
        buildCells(result.first, result.second)

    fun handleLoadTimeSlotsError(e: Throwable) = showError(e)

    /** The days the date picker offers: the dates with slots. */
    fun getSelectableDays(): List<DateModel> = getAvailableDates()

    /** Pull-to-refresh: the spinner state turns Secondary, and Primary again once the cells are rebuilt (Tertiary on an error). */
    fun refresh() {
        // buildCells later resets this to Primary, and showError turns it into Tertiary only while
        // it is still Secondary.
        weekFilterState.value = SummaryItemKind.Secondary
        refreshTimeSlots()
    }

    /** The "first available date" action: the week of the first date with slots, then its slots. */
    fun moveToFirstAvailableSlot() {
        val dates = getAvailableDates()
        // Does nothing when the dates are not loaded yet or the list is empty.
        val first = dates.firstOrNull() ?: return
        selectedWeek.value = dateSelectionMapper.buildMonth(first, dates)
        // getBlockCells reads the old state before it is replaced, so the header stays on screen
        // while the day loads; a Loading state also keeps refreshTimeSlots from taking its
        // full-reload path.
        timeSlotsState.value = ServiceSelection.Loading(getBlockCells()?.headerCell ?: emptyList())
        refreshTimeSlots()
    }

    init {
        // Any appointmentState change swaps the visible cells for the loading list.
        timeSlotSelectionRelay.addSource(appointmentState.observable) { showLoading() }
        timeSlotSelectionRelay.addSource(timeSlotsState.observable) {
            // getBlockCells returns null for Error and for no state, so those states skip the
            // Ready list.
            val blockCells = getBlockCells()
            if (blockCells != null) {
                // Cells appear in this order: header, week flipper, slots, then the feedback
                // action. For example, one header, a flipper, two slot cells and loaded dates give
                // five cells.
                val cells = blockCells.headerCell + listOfNotNull(blockCells.weekFlipperCell) +
                    blockCells.timeSlotsBlockCell + getFeedbackCells()
                // The new cells replace the shown ones as a ready list; the doctor photo state is kept.
                cellsState.value = CellsState.Ready(cells, cellsState.value?.doctorPhotoState ?: PhotoState.Idle)
            }
            // A failed load shows the error cell (its button reloads the schedule).
            (timeSlotsState.value as? ServiceSelection.Error)?.let {
                cellsState.value = CellsState.Error(listOf(doctor.fromError(it.error)), cellsState.value?.doctorPhotoState ?: PhotoState.Idle)
            }
        }
        // Loading starts only after both mediator sources are registered.
        loadSchedule()
    }

    fun showError(e: Throwable) {
        // Logs only when at least one Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.e(e, "Failed to handle doctor's schedule")
        }
        // A Primary state is left alone; only a refresh in progress becomes Tertiary.
        if (weekFilterState.value == SummaryItemKind.Secondary) weekFilterState.value = SummaryItemKind.Tertiary
        // Error makes the mediator show the error cell, and makes the next refreshTimeSlots call
        // reload from the date range.
        timeSlotsState.value = ServiceSelection.Error(e)
    }

    fun showLoading() {
        val cellsState = cellsState
        // postValue lets this run from doOnSubscribe on the io scheduler; the update is queued for
        // the main thread, unlike the direct value assignments elsewhere. With no current value,
        // it falls back to loadingState.
        cellsState.postValue(cellsState.value?.copyWith(loadingCells, null) ?: loadingState)
    }

    /**
     * Returns empty both before any load and after a load that found no dates; getFeedbackCells
     * tells these apart by reading the raw value.
     */
    fun getAvailableDates() = availableDates.value ?: emptyList()

    /**
     * Loads the dates with slots between the range's min and max. On success,
     * onAvailableDatesLoaded starts the day load, so a full reload is two requests in sequence.
     */
    fun loadSchedule() {
        disposable?.dispose()
        disposable = untilCleared(
            timeSlotsUseCase.loadDateRange(availableDatesRange.minDate, availableDatesRange.maxDate)
                .doOnSubscribe { showLoading() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ onAvailableDatesLoaded(it) }, { showError(it) })
        )
    }

    /**
     * Returns null for Error and for no state. Loading carries no week flipper, and only Success
     * carries slot cells.
     */
    fun getBlockCells(): BlockCells? {
        return when (val cells = timeSlotsState.value) {
            is ServiceSelection.Success -> BlockCells(cells.cells, cells.header, cells.timeSlotsBlockCell)
            is ServiceSelection.Loading -> BlockCells(cells.cells, null)
            is ServiceSelection.Retry -> BlockCells(cells.cells, cells.header)
            is ServiceSelection.Empty -> BlockCells(cells.cells, cells.header)
            else -> null
        }
    }

    fun onAvailableDatesLoaded(dates: List<DateModel>) {
        // Stored before the branch, so buildCells and getFeedbackCells see the new dates.
        availableDates.value = dates
        // Falls back to the first available date when the requested one has no slots
        val selectedDateInList = selectedDate.takeIf { it in dates } ?: dates.firstOrNull() ?: selectedDate
        // With no dates there is no day to load, so this sets an Empty state with no cells and
        // resets the spinner here, because buildCells is not reached.
        if (dates.isEmpty()) {
            Sentry.captureMessage("No available slots")
            weekFilterState.value = SummaryItemKind.Primary
            timeSlotsState.value = ServiceSelection.Empty()
        } else {
            // The week cell becomes the source for getSelectedDate, so the day loaded below is its
            // selected date. For example, with dates d3 and d5 and a requested d4, d3 is loaded.
            val selectedWeekCell = dateSelectionMapper.buildMonth(selectedDateInList, dates)
            selectedWeek.value = selectedWeekCell
            disposable?.dispose()
            disposable = untilCleared(
                Singles.zip(
                    timeSlotsUseCase.loadDay(getSelectedDate()),
                    getDoctorDescriptionState(),
                    isShowBonusInfoUseCase.repository.isShowBonusInfo()
                )
                    .doOnSubscribe { showLoading() }
                    .map { (schedule, description, shouldShowBonusInfo) ->
                        checkBonusInfo(schedule, shouldShowBonusInfo)
                        // checkBonusInfo runs first so hasBonusSlots is already set when
                        // buildCells decides on the bonus card.
                        buildCells(schedule, description)
                    }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .subscribe({ timeSlotsState.value = it }, { showError(it) })
            )
        }
    }

    fun checkBonusInfo(state: OptionalValue, shouldShowBonusInfo: Boolean) {
        // A null value means the day has no schedule, and the flag keeps its earlier value.
        val schedule = state.value as DoctorScheduleModel?
        if (schedule != null) {
            val timeSlots = schedule.doctorSchedules.flatMap { it.timeSlots }
            for (model in timeSlots) {
                val hasBonus = model.bonus != null
                if (hasBonus) {
                    hasBonusSlots = true
                    break
                }
            }
        }
        // setBonusInfoShown runs through BonusInfoSubscriber, whose subscription is not held in
        // disposable.
        if (hasBonusSlots && shouldShowBonusInfo) {
            showBonusInfo.value = true
            val setShowBonusInfoState = setIsShowBonusInfoUseCase.repository.setBonusInfoShown()
            BonusInfoSubscriber(setShowBonusInfoState).subscribe()
        }
    }

    /**
     * Falls back to the constructor's date until a week cell exists, for example before the dates
     * load.
     */
    fun getSelectedDate(): DateModel = selectedWeek.value?.selectedDate ?: selectedDate

    /**
     * The first call fetches by doctorId and caches on success, so later calls, including every
     * refresh, reuse it; a failed fetch leaves the cache empty, so the next call tries again.
     */
    private fun getDoctorDescriptionState(): Single<SectionModel> {
        return cachedDoctorDescription?.let {
            Single.just(it)
        } ?: (getDoctorDescriptionUseCase.value.getDoctorDescription(doctorId) as Single<SectionModel>)
            .doOnSuccess { cachedDoctorDescription = it }
    }

    /**
     * Returns Empty in three cases: no schedule and no dates (no cells), no schedule but dates
     * (header and week), or a schedule whose entries all lack slots. Otherwise it returns Success,
     * with the bonus card after the slot cells when it applies.
     */
    fun buildCells(
        state: OptionalValue,
        descriptionState: SectionModel
    ): ServiceSelection {
        val schedule = state.value as DoctorScheduleModel?
        if (schedule == null && getAvailableDates().isEmpty()) {
            Sentry.captureMessage("No available slots")
            return ServiceSelection.Empty()
        }
        // Resetting to Primary here ends a pull-to-refresh even when the result turns out Empty.
        weekFilterState.value = SummaryItemKind.Primary
        val date = getSelectedDate()
        val availableDates = getAvailableDates()
        val weekFlipperCell = dateSelectionMapper.buildMonth(date, availableDates)
        if (schedule == null) {
            Sentry.captureMessage("No available slots")
            return ServiceSelection.Empty(getBlockCells()?.headerCell ?: emptyList(), weekFlipperCell)
        }
        // The card needs both the patient flag and a bonus slot seen on any day loaded so far.
        val showBonusCard = patientData.isPassengerCar == true && hasBonusSlots
        val bonusCard = if (showBonusCard) listOf(BonusCardItem()) else emptyList()
        // Reuses the header already shown; the doctor header is built from the description only
        // when the current state has none, as on the first load or after an Error.
        val header = getBlockCells()?.headerCell ?: run {
            val comments = descriptionState.entries
            // If entries is null the result is null, if it is empty the result is an empty list,
            // and otherwise a feedback header is followed by one cell per entry, so three entries
            // give four cells.
            val commentCells = if (comments != null) {
                if (comments.isNotEmpty()) {
                    val cells = ArrayList<CountableItem>()
                    cells.add(FeedbackHeaderCell())
                    // A null entry throws NullPointerException here.
                    comments.map { cells.add(TimeDoctorFeedbackCell(it!!)) }
                    cells
                } else {
                    emptyList()
                }
            } else {
                null
            }
            listOf(
                DoctorHeaderCell(
                    descriptionState.title.orEmpty(),
                    descriptionState.tags.orEmpty().filterNotNull(),
                    descriptionState.subtitle,
                    descriptionState.footer,
                    commentCells
                )
            )
        }
        // Each schedule with slots becomes one TimeSlotsReadyCell and schedules without slots add
        // nothing, so schedules with four and zero slots yield one cell holding four entries.
        val timeSlots = schedule.doctorSchedules.map {
            if (it.timeSlots.isNotEmpty()) {
                val slotCells = it.timeSlots.map { model ->
                    val dateTime = model.dateTime
                    // The label is the time in 24-hour form; the raw dateTime and the bonus travel
                    // along in TimeSlotData.
                    val formattedTime = dateFormatter.formatTime24Hour(dateTime)
                    TimeSlotData(formattedTime, dateTime, model.bonus)
                }
                listOf(
                    TimeSlotsReadyCell(
                        slotCells,
                        it.id,
                        it.appointmentTypeId,
                        it.appointmentDuration,
                        it.clinicId,
                        it.clinicName,
                        it.subways,
                        it.price?.currency,
                        it.discountInfo
                    )
                )
            } else {
                emptyList()
            }
        }.flatten()

        // Empty still carries the header and week, so the mediator shows them without slots.
        return if (timeSlots.isEmpty()) {
            Sentry.captureMessage("No available slots")
            ServiceSelection.Empty(header, weekFlipperCell)
        } else {
            ServiceSelection.Success(header, weekFlipperCell, timeSlots + bonusCard)
        }
    }

    /**
     * Adds one action cell once dates have loaded (null means not yet), telling createAction
     * whether any dates exist. Nothing is added if doctor is not a ChangeDoctorZeroData.
     */
    fun getFeedbackCells(): List<CountableItem> {
        if (availableDates.value != null) {
            val doctor = doctor as? ChangeDoctorZeroData
            if (doctor != null) {
                return listOf(doctor.createAction(getAvailableDates().isNotEmpty()))
            }
        }
        return emptyList()
    }

    fun refreshTimeSlots() {
        val previousValue = timeSlotsState.value
        // After Empty or Error, this restarts from the date range; otherwise it reloads only the
        // selected day.
        if (previousValue is ServiceSelection.Empty || previousValue is ServiceSelection.Error) {
            loadSchedule()
            return
        }
        disposable?.dispose()
        // This zip has no bonus check, so hasBonusSlots is updated only on loads that go through
        // onAvailableDatesLoaded.
        disposable = untilCleared(
            Singles.zip(
                timeSlotsUseCase.loadDay(getSelectedDate()),
                getDoctorDescriptionState()
            )
                .doOnSubscribe { showLoading() }
                .map { (schedule, description) -> buildCells(schedule, description) }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ timeSlotsState.value = it }, { showError(it) })
        )
    }
}
