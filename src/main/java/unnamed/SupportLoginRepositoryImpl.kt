/*
 * Builds RxJava Single chains for two support login calls. Each wraps its arguments in a request
 * object, flat-maps it into a loginApiService call, maps the response with an injected Function
 * and flat-maps the mapped value into a final Single. Nothing calls loginApiService until a caller
 * subscribes, and an error at any step skips the later steps and reaches the subscriber.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

class SupportLoginRepositoryImpl(
    val sessionStore: ViewStateStore,
    val loginApiService: SupportLoginApiService,
    val errorMapper: ApiResultMapper,
    val scheduler: ErrorMapper2
) : LoyaltyService {

    override fun registerMember(
        supportId: Long,
        email: String,
        password: String,
        secretKey: String
    ): Single<LoginResultModel> {
        // The innermost step runs first: the request goes to loginApiService, then through
        // errorMapper, then ViewUtils.SECOND_INSTANCE. ViewActionConsumer, bound to this
        // repository, completes the operation.
        return SingleDoOnSuccess(
            SingleFlatMap(
                SingleMap(
                    SingleFlatMap(
                        Single.just(
                            SupportLoginConfirmRequest(
                                supportId,
                                email,
                                password,
                                secretKey
                            )
                        ),
                        Function { request: SupportLoginConfirmRequest -> loginApiService.confirmSupportLogin(request) }
                    ),
                    errorMapper
                ),
                ViewUtils.SECOND_INSTANCE
            ),
            ViewActionConsumer(3, this)
        )
    }

    /**
     * The return type is the concrete SingleFlatMap operator, which is itself a Single, so callers
     * subscribe to it like any Single.
     */
    override fun getLoyaltyProgramInfo(
        supportId: Long,
        email: String,
        password: String
    ): SingleFlatMap<*, SupportLoginResultModel> {
        // The steps run in the same order as registration, but with no secret key, scheduler as
        // the response mapper, and no doOnSuccess wrapper.
        return SingleFlatMap(
            SingleMap(
                SingleFlatMap(
                    Single.just(LoginRequest(supportId, email, password)),
                    Function { request: LoginRequest -> loginApiService.requestSupportLogin(request) }
                ),
                scheduler
            ),
            Function { optional: Optional<SupportLoginResultModel> -> ViewHelpers().apply(optional) as Single<SupportLoginResultModel> }
        )
    }
}
