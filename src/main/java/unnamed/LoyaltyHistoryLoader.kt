package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.syrivel.lk.data.manzana.api.services.LoyaltyProgramApiService
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import timber.log.Timber

class LoyaltyHistoryLoader(
    private val apiService: LoyaltyProgramApiService,
    private val resultMapper: LoyaltyProgramResponseMapper,
    private val requestHolder: LoyaltyProgramHolder,
    private val scheduler: AppointmentSourceProvider,
    private val useCase: LoyaltyFlagSingleFactory,
    private val retryPolicy: LoyaltyLastOperationsMapper
) : TimedRequestSource {
    private var pendingObserver: Disposable? = null

    /**
     * The count comes from the flag single, and operationId selects the operation.
     */
    override fun requestWithRetry(requestCount: Int, operationId: Long): Single<LoyaltyProgramResult.History> {
        return apiService.getLoyaltyProgramLastOperations(operationId, requestCount, 5)
            .map(retryPolicy::accept)
            .flatMap(LastOperationsResultFlatMapper)
    }

    override fun observeLoyaltyProgram(): Observable<LoyaltyProgramResult> {
        // hide() hands out only the Observable side, so callers cannot push states.
        return requestHolder.resultState.subject.hide()
    }

    /**
     * Guards the swap of pendingObserver, so concurrent calls cannot each leave a live
     * subscription.
     */
    @Synchronized
    override fun setDelay(operationId: Long) {
        // Publishes the undefined state first, so observers drop the previous result before the
        // new request runs.
        requestHolder.resultState.onNext(requestHolder.undefinedResult)
        // Cancels the earlier request, so only the latest operationId can publish a result.
        pendingObserver?.dispose()
        // onErrorReturn turns request failures into History.Error states. The error handler then
        // catches only what escapes publishing.
        pendingObserver = useCase.createSingle()
            .flatMap { requestWithRetry(it, operationId) }
            .subscribeOn(scheduler.getReferralSource())
            .onErrorReturn { throwable -> LoyaltyProgramResult.History.Error(throwable) }
            .subscribe({ result ->
                requestHolder.resultState.onNext(requestHolder.createState(result))
            }, { throwable ->
                Timber.e(throwable)
            })
    }

}
