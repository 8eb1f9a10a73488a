package unnamed

import java.util.Calendar
import java.util.concurrent.TimeUnit

import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.pediatrics.growth.detail.view.PediatricsGrowthDetailArgument

/**
 * Detail screen for one growth record: with a recordId it loads that record, otherwise it starts
 * blank.
 */
class PediatricsGrowthDetailViewModel(
    private val schedulerProvider: AppointmentSourceProvider,
    private val pediatricsGrowthCreateUseCase: PediatricsGrowthCreateUseCase,
    private val pediatricsGrowthUpdateUseCase: PediatricsGrowthUpdateUseCase,
    private val pediatricsGrowthRemoveUseCase: PediatricsGrowthRemoveUseCase,
    private val pediatricsGrowthPatientAgeUseCase: ItemWrapper,
    pediatricsGrowthGetRecordInfoUseCase: RepositoryHolder,
    private val getSelectedEhrUseCase: GetSelectedEhrUseCase,
    private val argument: PediatricsGrowthDetailArgument?,
    private val navigator: ThrowableMapper,
    private val resourceProvider: SessionService
) : DisposableViewModel() {

    private val dateState = BehaviorState(Calendar.getInstance())
    /**
     * A measurement of 0 means not entered; only values above 0 mark the record as present.
     */
    private val heightState = BehaviorState(0f)
    private val weightState = BehaviorState(0f)
    private val headState = BehaviorState(0f)

    private val hasRecordSubject = ObservableState(false)
    val hasRecord = hasRecordSubject.readOnly
    private val isLoadingState = ObservableState(false)
    val isLoading = isLoadingState.readOnly

    private val titleState = ObservableState<String?>(null)
    val titleFlow = titleState.readOnly

    private val measureDateState = ObservableState<Calendar?>(null)
    val measureDateFlow = measureDateState.readOnly

    private  val recordState = ObservableState<GrowthState>(GrowthState.Loading)
    val recordFlow = recordState.readOnly

    private var pendingRecord: LocationDispatcher? = null
    private var selectedDate: Calendar? = null

    init {
        // Without a recordId there is nothing to fetch, so loading is off at once.
        if (argument?.recordId == null) {
            isLoadingState.setValue(false)
        } else {
            isLoadingState.setValue(true)
            pediatricsGrowthGetRecordInfoUseCase.repository.getRecordInfo(argument?.recordId!!)
                .map { record ->
                    pendingRecord = record
                    // The fetched record is kept in pendingRecord even if it later fails isValid.
                    record
                }
                .delay(250L, TimeUnit.MILLISECONDS, RQk6dv4CNJNfNS1s8gR5w.X3Yl47W6qeLqh, true)
                .subscribeOn(schedulerProvider.referralSource)
                .observeOn(schedulerProvider.appointmentSource)
                .subscribe(
                    { event ->
                        if (event.isValid()) {
                            // inspectionDate is epoch milliseconds; this one Calendar instance is
                            // shared by selectedDate and both date states.
                            val calendar = Calendar.getInstance().apply { timeInMillis = event.inspectionDate }
                            selectedDate = calendar
                            dateState.setValue(calendar)
                            measureDateState.setValue(calendar)
                            // Zero or negative values leave the state at 0; any single positive
                            // value sets hasRecord.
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
                    }
                ).untilCleared()
        }
        // The title is loaded whether or not a record was fetched.
        loadData()
    }

    private fun loadData() {
        getSelectedEhrUseCase
            .build()
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
            .subscribe(
                { (_, personDto) ->
                    titleState.setValue(personDto.name)
                },
                { throwable ->
                }
            ).untilCleared()
    }

    fun onDateSelected(date: Calendar) {
        pediatricsGrowthPatientAgeUseCase
            .repository
            .getPatientAge(DateModel(date))
            .map { age -> age }
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
            .subscribe(
                { age ->

                },
                { throwable ->

                }
            )
            .untilCleared()

        // Both date states take the picked date; selectedDate is left unchanged here.
        this.dateState.setValue(date)
        this.measureDateState.setValue(date)

        // A record counts as present while any of the measurements is non-zero
        v81iGXcCa7W9CcKb1Q7TBF.gSqg6zhiM8ID7mTz5vNKOZBoGYSA(
            heightState.readOnly.map {
                it.toFloat()
            },
            weightState.readOnly.map {
                it.toFloat()
            },
            headState.readOnly.map {
                it.toFloat()
            },
            { height, weight, head ->
                height > 0 || weight > 0 || head >0
            }
        ).subscribe(
            hasRecordSubject::setValue,
            { throwable ->
            }
        ).untilCleared()

        // The person's name is fetched again on each date pick.
        loadData()
    }

    companion object {
        /**
         * Maps the unset marker 0 to null, e.g. 0f gives null and 12.5f gives 12.5f.
         */
        private fun zeroToNull(value: BehaviorState<Float>): Float? {
            return if (value.value == 0f)
                null
            else
                value.value
        }

        /**
         * Unlike the > 0 checks above, negative values count as non-zero here.
         */
        private fun isNonZero(value: Float): Boolean {
            return value != 0f
        }
    }
}
