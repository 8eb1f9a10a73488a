/*
 * Loads one department's info cells and publishes them through departmentsSubject for the view to
 * observe. Construction starts the first load, and each later call to loadDepartments replaces the
 * previous one. On subscribe the subject holds a single loading cell. It then holds either the
 * built cells or a single zero-data cell made from the error. departments and location are filled
 * as side effects of a successful load.
 */
package unnamed

import unnamed.Single
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel

class DepartmentInfoViewModel(
    private val departmentId: Long,
    private val scheduler: AppointmentSourceProvider,
    private val zeroData: DefaultZeroDataFactory,
    val sessionService: SessionService,
    private val itemsBuilder: DepartmentInfoCellsBuilder,
    private val departmentRepository: GetDepartmentUseCase,
    private val cityProvider: StateHolder15,
    val source: AnalyticsEventsFactory.DepartmentSource,
    val mapper: DepartmentsMapArgumentsFactory,
    private val serviceInfoUseCase: ServiceInfoUseCases,
    private val phoneFormatResolver: ObdProvider,
    val subways: List<SubwayModel>
) : DisposableViewModel() {

    private var loadDisposable: Disposable? = null
    var departments = emptyList<DepartmentModel>()

    val departmentsSubject = StateHolder<List<Countable>?>(null)

    var location: LocationModel? = null

    init {
        loadDepartments()
    }

    fun loadDepartments() {
        // Disposing the earlier subscription first means a reload cancels an unfinished load, so
        // it can't publish results after the newer one.
        loadDisposable?.dispose()
        // Emits only after all three sources succeed; any single failure goes to handleError, which
        // shows the zero-data cell.
        loadDisposable = Single.zip(
            serviceInfoUseCase.getScheduleDates(),
            cityProvider.state.getLocation(),
            departmentRepository.repository.getDepartmentById(departmentId) as Single<DepartmentModel>,
            { serviceInfo, userLocation, department ->
                val phone = phoneFormatResolver.get().format(serviceInfo.phone)
                val cell = itemsBuilder.buildCells(department, userLocation.value, phone, subways)
                // departments always holds exactly the one loaded department, and location keeps
                // the user location used to build the cells.
                departments = listOf(department)
                this@DepartmentInfoViewModel.location = userLocation.value
                cell as List<Countable>
            }
        )
            .subscribeOn(scheduler.referralSource)
            .doOnSubscribe { showLoading() }
            .observeOn(scheduler.appointmentSource)
            .subscribe(departmentsSubject::onNext, ::handleError)
            .untilCleared()
    }

    private fun showLoading() {
        departmentsSubject.value = listOf(LoadingCell2)
    }

    /**
     * The error replaces any previous content, including the loading cell, with one zero-data
     * cell.
     */
    private fun handleError(error: Throwable) {
        departmentsSubject.value = listOf(zeroData.fromError(error))
    }

}
