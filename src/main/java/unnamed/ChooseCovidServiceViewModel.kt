package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.Single
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * The covid choice screens' list (analysis or vaccination, by the arguments' mode): the services of
 * that mode for the patient's type, one page of them from the services loader the other service
 * steps use, each as a CovidServiceCell; the empty-state cell when there are none (as
 * the first commit's covid services consumer builds the list) and the error cell when the load fails. Loading shows the
 * loading cell.
 */
class ChooseCovidServiceViewModel(
    private val loader: AppointmentsLoader,
    private val patientType: PatientType,
    private val mode: AppointmentCategoryTypeModel,
    private val zeroDataFactory: DefaultZeroDataFactory,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    private val itemsState = StateHolder<List<Countable>>(null)

    val items: LiveData<List<Countable>> get() = itemsState.liveData

    init {
        loadItems()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadItems() {
        itemsState.value = listOf(LoadingCell2)
        untilCleared(
            (loader.loadAppointments(1, patientType, mode) as Single<MedicalServiceListModel>)
                .map { page ->
                    if (page.medicalServices.isNotEmpty()) {
                        page.medicalServices.map { CovidServiceCell(CovidService(it.name, it.discountInfo)) }
                    } else {
                        listOf(zeroDataFactory.getEmptyState())
                    }
                }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .subscribe({ itemsState.value = it }, { itemsState.value = listOf(zeroDataFactory.fromError(it)) })
        )
    }
}

/** The analysis screen's name for it. */
typealias ChooseCovidAnalysisViewModel = ChooseCovidServiceViewModel
