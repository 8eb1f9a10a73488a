/*
 * Builds lazy RxJava Single chains for three decision requests that share one path: a callable
 * assembles the request arguments, a function holding passwordRecoveryApi turns them into the
 * network Single, a mapper wraps the response into an Optional, and a final flatMap produces the
 * returned Single. Nothing runs until a caller subscribes, because SingleFromCallable defers the
 * callable.
 */
package unnamed

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction
import ru.syrivel.lk.data.auth.password.recovery.api.services.PasswordRecoveryApiService
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/**
 * Реализация репозитория, работающего через [PasswordRecoveryApiService].
 * */
class DecisionRepositoryImpl(
    @JvmField val cache: ViewStateStore,
    @JvmField val passwordRecoveryApi: PasswordRecoveryApiService,
    @JvmField val mapper: ApiResultMapper,
    @JvmField val errorMapper: ResultMapper2
) : DecisionRepository {

    override fun getDecisionPage(
        pageType: Int,
        pageRef: String,
        documentDate: DateModel?,
        ehrId: EhrId?
    ): SingleFlatMap<*, *> {
        // The arguments are captured now, but the request object is built only on subscription;
        // its output feeds the API function, whose Single is flattened into this chain.
        val request = SingleFlatMap(
            SingleFromCallable(DecisionPageCallable(pageType, pageRef, documentDate, ehrId)),
            DispatchFunction2(3, passwordRecoveryApi) as Function<Any?, SingleSource<Any?>>
        )
        // errorMapper converts each API response into an Optional of RecoveryState before the
        // final flatMap.
        val handled = SingleMap(request, ConsumerAdapter(4, errorMapper) as Function<Any?, Optional<RecoveryState>>)
        return SingleFlatMap(handled, PasswordRecoveryMapper.INSTANCE)
    }

    override fun saveDecision(
        pageType: Int,
        pageRef: String,
        contact: String,
        documentDate: DateModel?,
        ehrId: EhrId?
    ): SingleDoOnSuccess<*> {
        // PasswordRecoveryRequestCallable takes contact before pageRef, unlike this method's parameter order.
        val request = SingleFlatMap(
            SingleFromCallable(PasswordRecoveryRequestCallable(pageType, contact, pageRef, documentDate, ehrId)),
            DispatchingCallback(2, passwordRecoveryApi) as Function<Any?, SingleSource<Any?>>
        )
        // Unlike the other two methods, this response goes through mapper rather than errorMapper.
        val handled = SingleMap(request, MappingFunction2(3, mapper))
        // The unwrapped value is what PasswordRecoveryTokensConsumer receives, and that consumer
        // runs only when this stage succeeds.
        val unwrapped = SingleFlatMap(handled, OptionalUnwrapper.PRIMARY_INSTANCE as Function<Any?, SingleSource<Any?>>)
        // The returned chain keeps a reference to this repository through PasswordRecoveryTokensConsumer.
        return SingleDoOnSuccess(unwrapped, PasswordRecoveryTokensConsumer(5, this))
    }

    override fun fetchDecisions(
        contact: String,
        documentDate: DateModel?,
        ehrId: EhrId?
    ): SingleFlatMap<*, *> {
        val request = SingleFlatMap(
            SingleFromCallable(PhoneLookupCallable(contact, documentDate, ehrId)),
            IndexedMapFunction(1, passwordRecoveryApi) as Function<Any?, SingleSource<Any?>>
        )
        // This follows the same shape as getDecisionPage: errorMapper yields an Optional, and
        // OptionalResultMapper resolves it in the last step.
        val handled = SingleMap(request, DispatchingFunction2(3, errorMapper) as Function<Any?, Optional<*>>)
        return SingleFlatMap(handled, OptionalResultMapper.INSTANCE)
    }
}
