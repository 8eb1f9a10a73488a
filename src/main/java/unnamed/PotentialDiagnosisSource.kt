/*
 * Loads potential diagnoses for a recommendation and publishes the outcome through a shared state
 * store. loadDiagnoses cancels any earlier request and clears stored state. It then fetches from
 * the API service, maps the response through resultCache, and turns an empty Optional into an
 * error or a present one into the list. The work runs on the provider's referral scheduler.
 * Success goes to DiagnosisListConsumer and failure is stored as Failed, while observeDiagnoses
 * streams the store's state.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.recommendations.diagnosis.api.service.TargetAppointmentApiService
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class PotentialDiagnosisSource(
    val scheduler: AppointmentSourceProvider,
    val apiService: TargetAppointmentApiService,
    val resultCache: PotentialDiagnosesHandler,
    val dataSource: DiagnosisStateStore,
    val errorHandler: RecommendationRepository
) : ErrorMapper3 {
    /**
     * Holds the live subscription so that the next load can dispose it. It is only touched inside
     * the synchronized load method.
     */
    var pendingRequest: ConsumerSingleObserver<*>? = null
    override fun observeDiagnoses(): Observable<DiagnosisState> = dataSource.getState()

    /**
     * Synchronized so that overlapping calls cannot leave two live requests or race on
     * pendingRequest.
     */
    @Synchronized
    override fun loadDiagnoses(recommendationId: Long) {
        // Drop the running request and any stale diagnoses before reloading
        pendingRequest?.dispose()
        pendingRequest = null
        if (!dataSource.isEmpty()) dataSource.clear()
        val request = SingleFlatMap(
            io.reactivex.internal.operators.single.SingleMap(
                apiService.getPotentialDiagnosis(recommendationId),
                resultCache
            ),
            OptionalToListMapper
        ).subscribeOn(scheduler.referralSource)
        // A failure is reported, logged, then stored in the diagnosis cache as Failed.
        val observer = ConsumerSingleObserver(DiagnosisListConsumer(this, recommendationId), Consumer<Throwable> { error ->
            CoreUtils.reportUnspecifiedError(error)
            CoreUtils.logThrowable(null, error)
            dataSource.setState(DiagnosisState.Failed(error))
        })
        request.subscribeWith(observer)
        pendingRequest = observer
    }

    object OptionalToListMapper :
        Function<Optional<List<PotentialDiagnosis>>, SingleSource<List<PotentialDiagnosis>>> {
        /**
         * An absent value becomes a failed Single, which sends the load down the error consumer
         * path.
         */
        override fun apply(optional: Optional<List<PotentialDiagnosis>>): SingleSource<List<PotentialDiagnosis>> =
            if (!optional.hasValue()) {
                ResultFactory.failure("Optional value is null")
            } else {
                Single.just(
                    optional.value as List<PotentialDiagnosis>
                )
            }
    }
}
