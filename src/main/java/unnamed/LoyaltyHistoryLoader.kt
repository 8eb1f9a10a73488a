/*
 * Loads loyalty program state and pages of recent loyalty operations. setDelay publishes
 * requestHolder.undefinedResult, cancels any running load, then runs useCase's single through
 * LoyaltyProgramFunction on scheduler.referralSource and pushes the outcome into
 * requestHolder.resultState, which observeLoyaltyProgram exposes read-only. requestWithRetry
 * separately fetches one page of operations, mapped by retryPolicy and then ResultFlatMapper.
 */
package unnamed

import io.reactivex.Observable
import unnamed.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.manzana.api.services.LoyaltyProgramApiService
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory
import timber.log.Timber

class LoyaltyHistoryLoader(
    @JvmField val apiService: LoyaltyProgramApiService,
    @JvmField val resultMapper: LoyaltyProgramResponseMapper,
    private val requestHolder: LoyaltyProgramStorage,
    @JvmField val scheduler: AppointmentSourceProvider,
    private val useCase: LoyaltyFlagSingleFactory,
    private val retryPolicy: LoyaltyLastOperationsMapper
) : TimedRequestSource {
    /**
     * Subscription of the latest setDelay load, disposed and replaced on each call so an older
     * load stops publishing.
     */
    private var pendingObserver: Disposable? = null

    /**
     * requestCount is the offset of the page, and operationId the EHR whose operations are listed.
     */
    override fun requestWithRetry(requestCount: Int, operationId: Long): SingleFlatMap<*, *> {
        // Page size is fixed at 5 items.
        return SingleFlatMap(apiService.getLoyaltyProgramLastOperations(operationId, requestCount, 5)
            .map(retryPolicy), ResultFlatMapper)
    }

    override fun observeLoyaltyProgram(): Observable<LoyaltyProgramResult> {
        // hide() keeps callers from casting back to the subject and emitting into it.
        return requestHolder.resultState.subject.hide()
    }

    /**
     * Synchronized keeps the dispose and the reassignment of pendingObserver together when loads
     * start from several threads.
     */
    @Synchronized
    override fun setDelay(operationId: Long) {
        requestHolder.resultState.onNext(requestHolder.undefinedResult)
        pendingObserver?.dispose()
        // onErrorReturn turns request failures into Status.Error states. The error handler then
        // catches only what escapes publishing.
        pendingObserver = useCase.createSingle()
            .flatMap(LoyaltyProgramFunction(this, operationId) as Function<Boolean, Single<LoyaltyProgramResult>>)
            .subscribeOn(scheduler.referralSource)
            .onErrorReturn { LoyaltyProgramResult.Status.Error(null, null) }
            .subscribe({ result ->
                requestHolder.resultState.onNext(result)
            }, { throwable ->
                Timber.e(throwable)
            })
    }

}
