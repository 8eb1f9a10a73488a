package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.Collections

 class VaccinationPresenter(
    val vaccinationId: Long,
    val infectionType: String,
    val schedulerProvider: AppointmentSourceProvider,
    val repository: AccountHolder,
    val worker: BaseDownloadPresenter,
    val callbacks: SessionService,
    val useCase: ErrorStateMapper,
    val appointmentUseCase: ResourceAccess
) : DisposableViewModel(), Router {
    /**
     * Holds null until a vaccination loads, then a list with exactly one item.
     */
    val stateSubject: StateHolder<List<CellItem>> = StateHolder(null)
    /**
     * Navigation calls are forwarded to worker unchanged.
     */
    override fun onBack() {
        worker.onBack()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        worker.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        worker.openEmail(objectId, queryParam)
    }

    override fun createScreen(): StateSource<*> {
        return worker.stateObservable
    }

    init {
        // Loading starts as soon as the presenter is built; the one call loads the vaccination
        // named by the constructor arguments.
        loadVaccination(vaccinationId, infectionType)
    }

    fun loadVaccination(vaccinationId: Long, infectionType: String) {
        val vaccination = repository.account.getVaccination(vaccinationId, infectionType)
        // Each loaded item is rebuilt as a VaccinationItem, with its state from useCase.
        val single = MappingSingle(vaccination) { t: CellItem? ->
            this.buildItem(
                t!!
            )
        }
            .observeOn(schedulerProvider.getReferralSource())
        val observer = ConsumerSingleObserver<Any>(
            { result: Any? -> this.onVaccinationLoader(result!!) },
            { throwable: Throwable? -> this.onError(throwable!!) }
        )
        single.subscribe(observer)
        untilCleared(observer)
    }

    private fun buildItem(vaccinationProcess: CellItem): CellItem {
        return VaccinationItem(
            vaccinationProcess.getVaccination(), this.useCase.createState(vaccinationProcess),
            vaccinationProcess.isExpired()
        )
    }

    private fun onVaccinationLoader(cellItem: Any) {
        // The cast throws if the result is not a CellItem.
        stateSubject.setValue(Collections.singletonList(cellItem as CellItem))
    }

    private fun onError(throwable: Throwable) {
    }
}
