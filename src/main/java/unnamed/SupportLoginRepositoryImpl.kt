package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService

class SupportLoginRepositoryImpl(
    val sessionStore: ViewStateStore,
    val loginApiService: SupportLoginApiService,
    val errorMapper: ResultTransformer4,
    val scheduler: ErrorMapper2
) : LoyaltyService {

    override fun registerMember(
        supportId: Long,
        email: String,
        password: String,
        secretKey: String
    ): LoyaltyOperation<Unit, ElideState> {
        // The innermost step runs first: the request goes through ActionDispatcher with
        // loginApiService, then DispatchingFunction4 with errorMapper, then
        // ViewUtils.SECOND_INSTANCE. ViewActionConsumer, bound to this repository, completes the
        // operation.
        return LoyaltyOperation(
            SingleFlatMap(
                SingleMap(
                    SingleFlatMap(
                        Result3.wrap<AuthRequest2>(
                            AuthRequest2(
                                supportId,
                                email,
                                password,
                                secretKey
                            )
                        ),
                        ActionDispatcher(6, loginApiService)
                    ),
                    DispatchingFunction4(2, errorMapper)
                ),
                ViewUtils.SECOND_INSTANCE
            ),
            ViewActionConsumer(3, this)
        )
    }

    override fun getLoyaltyProgramInfo(
        supportId: Long,
        email: String,
        password: String
    ): SingleFlatMap<Unit, LoginScreenViewModel> {
        // The steps run in the same order as registration, but with no secret key,
        // ErrorHandlerFunction with scheduler, and no LoyaltyOperation wrapper.
        return SingleFlatMap(
            SingleMap(
                SingleFlatMap(
                    Result3.wrap<LoginRequest>(LoginRequest(supportId, email, password)),
                    MappingDispatcher(1, loginApiService)
                ),
                ErrorHandlerFunction(3, scheduler)
            ),
            ViewHelpers
        )
    }
}
