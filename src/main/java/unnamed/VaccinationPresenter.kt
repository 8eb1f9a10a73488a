/*
 * Loads one vaccination record by id and infection type and publishes the screen rows through
 * stateSubject. Navigation calls from the Router interface are passed straight to worker. Loading
 * starts on creation and can be repeated with reload. The repository request runs on
 * referralSource, and its result is delivered on appointmentSource. A loaded record is handed to a
 * shared callback class, while a failure becomes a single error row.
 */
package unnamed

import androidx.lifecycle.LiveData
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
    @JvmField val appointmentUseCase: ResourceAccess
) : DisposableViewModel(), Router {
    @JvmField
    val stateSubject: StateHolder<List<Any>> = StateHolder(null)
    override fun onBack() {
        worker.onBack()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        worker.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        worker.openEmail(objectId, queryParam)
    }

    override fun createScreen(): LiveData<FileSelectionState?> {
        return worker.createScreen()
    }

    fun reload() = loadVaccination(vaccinationId, infectionType)

    init {
        loadVaccination(vaccinationId, infectionType)
    }

    fun loadVaccination(vaccinationId: Long, infectionType: String) {
        val vaccination = repository.account.getVaccination(vaccinationId, infectionType)
        val single = vaccination
            .subscribeOn(schedulerProvider.referralSource)
            .observeOn(schedulerProvider.appointmentSource)
        // The !! unwraps are safe to apply because an RxJava Single delivers neither a null value
        // nor a null error.
        val observer = ConsumerSingleObserver<Any>(
            { result: Any? -> this.onVaccinationLoader(result!!) },
            { throwable: Throwable? -> this.onError(throwable!!) }
        )
        single.subscribe(observer)
        // The observer is passed to untilCleared right after subscribing, which ties it to this
        // presenter's cleanup.
        observer.untilCleared()
    }

    private fun onVaccinationLoader(vaccination: Any) {
        // The loaded VaccinationModel becomes the screen's cells in the shared callback class.
        CallbackDispatcher(9, this).accept(vaccination)
    }

    private fun onError(throwable: Throwable) {
        // The error is shown as the one zero-data row of the screen.
        stateSubject.setValue(Collections.singletonList(useCase.fromError(throwable)))
    }
}
