/*
 * Holds the state behind a patient's growth record screen: height, weight and head circumference
 * with an inspection date. When the argument carries timeMillis, init loads that record, which
 * arrives after a 250 ms delay, and fills the date and measurement states; init then always loads
 * the selected EHR's title. setDate fetches the patient's age for the picked date and wires a
 * combiner that recomputes the save flag from the three measurements. Save, update and remove
 * results reach recordState through the map and on methods, and errors from the three fetches
 * reach it through onRequestError.
 */
package unnamed

import java.util.Calendar
import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import renrerel.kotlin.datetime.model.DateModel
import timber.log.Timber

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument

class PediatricsGrowthDetailViewModel(
    val schedulerProvider: AppointmentSourceProvider,
    val createUseCase: PediatricsGrowthCreateUseCase,
    val updateUseCase: PediatricsGrowthUpdateUseCase,
    val removeUseCase: PediatricsGrowthRemoveUseCase,
    private val pediatricsGrowthPatientAgeUseCase: ItemWrapper,
    pediatricsGrowthGetRecordInfoUseCase: RepositoryHolder,
    private val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    val argument: PediatricsGrowthDetailArgument?,
    @JvmField val navigator: ThrowableMapper,
    val resourceProvider: SessionService
) : DisposableViewModel() {

    /**
     * Starts at the current time when the view model is built.
     */
    val dateState = BehaviorState(Calendar.getInstance())
    /**
     * A measurement of 0f means it is not set; init writes only positive loaded values here.
     */
    val heightState = BehaviorState(0f)
    val weightState = BehaviorState(0f)
    val headState = BehaviorState(0f)

    /**
     * Set true by init when any loaded measurement is positive, and recomputed by the combiner
     * that setDate wires.
     */
    private val hasRecordSubject = BehaviorState(false)
    val saveEnabledFlow = hasRecordSubject.liveData
    val isLoadingState = BehaviorState(false)
    val isLoadingFlow = isLoadingState.liveData

    /**
     * Stays null until loadData delivers an EHR with a name.
     */
    private val titleState = BehaviorState<String?>(null)
    val titleFlow = titleState.readOnly

    private val measureDateState = BehaviorState<Calendar?>(null)
    val selectedDateFlow = measureDateState.liveData

    // The patient's age on the picked date (setDate fetches it), shown beside the date.
    private val ageState = BehaviorState<String?>(null)
    val dateFlow = ageState.liveData

    /**
     * Starts as Loading and is replaced by the save, update and remove handlers and by
     * onRequestError.
     */
    @JvmField
    val recordState = BehaviorState<GrowthState>(GrowthState.Loading)
    val recordFlow = recordState.liveData

    @JvmField
    var pendingRecord: DatePickerParams? = null
    /**
     * init sets this to the loaded record's inspection date; setDate does not touch it.
     */
    @JvmField
    var selectedDate: Calendar? = null
    /**
     * Holds the current measurement combiner so that setDate can dispose it before wiring a new
     * one, keeping only one subscription alive.
     */
    private var hasRecordDisposable: Disposable? = null

    init {
        // Without timeMillis there is no record to fetch, so loading is switched off at once.
        if (argument?.timeMillis == null) {
            isLoadingState.setValue(false)
        } else {
            isLoadingState.setValue(true)
            // The value is cast to PediatricsGrowthRecordInfo. It is delayed by 250 ms on the
            // computation scheduler, and the true flag delays errors by the same amount.
            pediatricsGrowthGetRecordInfoUseCase.repository.getRecordInfo(argument?.timeMillis!!)
                .map { record -> record as PediatricsGrowthRecordInfo }
                .delay(250L, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
                .subscribeOn(schedulerProvider.referralSource)
                .observeOn(schedulerProvider.appointmentSource)
                .subscribe(
                    { event ->
                        if (event.isValid()) {
                            // inspectionDate is read as epoch milliseconds, and this one Calendar
                            // instance is shared by selectedDate, dateState and measureDateState,
                            // so changing it in place changes all three.
                            val calendar = Calendar.getInstance().apply { timeInMillis = event.inspectionDate }
                            selectedDate = calendar
                            dateState.setValue(calendar)
                            measureDateState.setValue(calendar)
                            // Each measurement is checked on its own, so a record with only weight
                            // 3.2 sets weightState and the save flag, while height and head stay
                            // 0f.
                            if (event.height > 0.0) {
                                heightState.setValue(event.height.toFloat())
                                hasRecordSubject.setValue(true)
                            }

                            if (event.weight > 0.0) {
                                weightState.setValue(event.weight.toFloat())
                                hasRecordSubject.setValue(true)
                            }

                            if (event.headCircumference > 0.0) {
                                headState.setValue(event.headCircumference.toFloat())
                                hasRecordSubject.setValue(true)
                            }
                        }
                    },
                    { throwable ->
                        onRequestError(throwable)
                    }
                ).untilCleared()
        }
        // Runs in both branches, so the title loads whether or not a record is fetched.
        loadData()
    }

    /**
     * An empty optional gives a null title, and a failure goes through onRequestError into
     * recordState.
     */
    private fun loadData() {
        getSelectedEhrUseCase
            .execute()
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
            .subscribe(
                { optional ->
                    titleState.setValue((optional.value as EhrModel?)?.name?.uiText)
                },
                { throwable ->
                    onRequestError(throwable)
                }
            ).untilCleared()
    }

    /**
     * Fetches the age for the new date, sets both date states at once, rewires the save flag
     * combiner and reloads the title.
     */
    fun setDate(calendar: Calendar) {
        val date = calendar
        pediatricsGrowthPatientAgeUseCase
            .repository!!
            .fetchByDate(DateModel(date))
            .map { age -> age }
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
            .subscribe(
                { age ->
                    ageState.setValue((age as PatientAgeResult).age)
                },
                { throwable ->
                    onRequestError(throwable)
                }
            )
            .untilCleared()

        // Set right away, before the age reply, which fills ageState later.
        this.dateState.setValue(date)
        this.measureDateState.setValue(date)

        // A record counts as present while any of the measurements is non-zero
        hasRecordDisposable?.dispose()
        // combineLatest first emits once all three states have emitted, then on each change. For
        // example, height 0, weight 3.2 and head 0 give true. Errors from it are ignored.
        hasRecordDisposable = Observable.combineLatest(
            heightState.readOnly.map {
                it.toFloat()
            },
            weightState.readOnly.map {
                it.toFloat()
            },
            headState.readOnly.map {
                it.toFloat()
            },
            { height: Float, weight: Float, head: Float ->
                height > 0 || weight > 0 || head >0
            }
        ).subscribe(
            hasRecordSubject::setValue,
            { throwable ->
            }
        )
        // Also ties the combiner to the view model's clearing, besides the disposal at the next
        // setDate.
        hasRecordDisposable?.untilCleared()

        // The title is fetched again on every date change.
        loadData()
    }

        /** A save's mapped response: a result, or the server's message. */
        fun mapSaveResponse(response: Any?): ScreenEvent = response as ScreenEvent

        /** A new record: its id and norm status go to the screen; the server's message shows as an error. */
        fun onRecordSaved(event: ScreenEvent) {
            // A MessageEvent becomes an Error. A ResultEvent with a non-null value becomes
            // NormStatus with the result's id, for example id 7 with a value. A null value gives
            // Idle.
            recordState.setValue(
                when (event) {
                    is ScreenEvent.MessageEvent -> GrowthState.Error(event.message)
                    is ScreenEvent.ResultEvent -> (event.result as GrowthResult).value
                        ?.let { GrowthState.NormStatus((event.result as GrowthResult).id, it) } ?: GrowthState.Idle
                }
            )
        }

        /** An updated record: the norm status of the record recordId goes to the screen. */
        fun onRecordUpdated(event: ScreenEvent, recordId: Long) {
            // The id comes from the caller, not from the response; only the norm status is read
            // from BoxedNormStatus.
            recordState.setValue(
                when (event) {
                    is ScreenEvent.MessageEvent -> GrowthState.Error(event.message)
                    is ScreenEvent.ResultEvent -> GrowthState.NormStatus(recordId, (event.result as BoxedNormStatus).normStatus)
                }
            )
        }

        /** A removal has no data of its own: the screen is done. */
        fun mapRemoveResponse(response: Any?): GrowthState = GrowthState.Idle

        /**
         * Passes the state through unchanged, which is Idle when it comes from mapRemoveResponse.
         */
        fun onRecordRemoved(state: GrowthState) = recordState.setValue(state)

        /**
         * Logs the error and shows navigator's description of it as an Error state.
         */
        fun onRequestError(error: Throwable) {
            Timber.e(error)
            recordState.setValue(GrowthState.Error(navigator.describe(error)))
        }

        /**
         * Gives null for an unset 0f measurement. For example, a height of 0f gives null and 12.5f
         * gives 12.5f.
         */
        fun zeroToNull(value: BehaviorState<Float>): Float? {
            return if (value.value == 0f)
                null
            else
                value.value
        }

        /**
         * Uses IEEE comparison, so -0f counts as zero and NaN counts as non-zero.
         */
        fun isNonZero(value: Float): Boolean {
            return value != 0f
        }
}
