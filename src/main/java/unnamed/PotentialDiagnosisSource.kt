package unnamed

import io.reactivex.Single

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.recommendations.diagnosis.api.service.TargetAppointmentApiService
import ru.syrivel.lk.domain.recommendations.diagnosis.model.PotentialDiagnosis

class PotentialDiagnosisSource(
    val scheduler: AppointmentSourceProvider,
    val apiService: TargetAppointmentApiService,
    val resultCache: ResultCache,
    val dataSource: DiagnosisCache,
    val errorHandler: RecommendationRepository
) : ErrorMapper3 {
    var pendingRequest: ConsumerSingleObserver<*>? = null
    override fun observeDiagnoses(): v81iGXcCa7W9CcKb1Q7TBF<DiagnosisState> = dataSource.observe()

    /**
     * Synchronized so that two overlapping loads cannot both start requests and leave one
     * undisposed.
     */
    @Synchronized
    override fun loadDiagnoses(recommendationId: Long) {
        // Drop the running request and any stale diagnoses before reloading
        pendingRequest?.dispose()
        pendingRequest = null
        // Old diagnoses are cleared before the new request starts, so observers never mix results
        // from two recommendations.
        if (!dataSource.isEmpty()) dataSource.clear()
        val request = SingleFlatMap(
            io.reactivex.internal.operators.single.SingleMap(
                apiService.getPotentialDiagnosis(recommendationId),
                IndexedRxCallback(5, resultCache)
            ),
            OptionalToListMapper
        ).aL2u3fEBzufTBCrjxExSp5UkhufQ4(scheduler.referralSource)
        // Failures go to errorHandler with a fixed user-facing message, not to the diagnosis
        // cache.
        val observer = ConsumerSingleObserver(DiagnosisListConsumer(this, recommendationId)) { error ->
            errorHandler.onError(error, "Не удалось получить данные")
        }
        request.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer)
        // The observer is kept so that the next load can dispose this request before starting its
        // own.
        pendingRequest = observer
    }

    object OptionalToListMapper :
        Pp9OWelMb3ZnnUiyKe1lsMOu<zVaGYCPBPC0dbkXA<List<PotentialDiagnosis>>, Single<List<PotentialDiagnosis>>> {
        /**
         * An empty optional becomes a failure result rather than a thrown error, so the chain
         * still completes.
         */
        override fun apply(optional: zVaGYCPBPC0dbkXA<List<PotentialDiagnosis>>): Single<List<PotentialDiagnosis>> =
            if (!optional.hasValue()) {
                ResultFactory.failure("Optional value is null")
            } else {
                Single.just(
                    optional.value as List<PotentialDiagnosis>
                )
            }
    }
}
