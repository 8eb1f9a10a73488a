package unnamed

import unnamed.Single
import ru.syrivel.lk.data.referrals.list.api.service.ReferralsListApiService
import retrofit2.Response
import ru.syrivel.lk.domain.common.sort.DirectionTypeModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus

class ReferralsListRepository(
    val userProvider: SelectedEhrIdStorage,
    val service: ReferralsListApiService,
    val scheduler: ErrorResponseMapper2,
    val localSource: StateHandler
) : ReferralsListGateway {

    /**
     * The selected EHR is resolved first, then the page is fetched. ErrorResponseMapper2 maps the
     * response and ReferralsListMapper unwraps the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun loadReferrals(page: Int): Single<ReferralsState2> =
        io.reactivex.internal.operators.single.SingleMap(
            userProvider.getDoctor()
                // Lost values: every status, 20 per page (as the other paged lists), newest first.
                .flatMap { ehrId ->
                    service.allReferrals(ehrId.value, ReferralStatus.values().map { it.name }, page, 20, DirectionTypeModel.DESC.name)
                        as Single<Response<ApiResponse2>>
                },
            scheduler
        )
            .flatMap(ReferralsListMapper)

    /**
     * fromCallable defers the work, so count() runs on subscribe, not when this is called.
     */
    override fun isFirstAttempt(): Single<Boolean> =
        Single.fromCallable { localSource.count() == 0 }

    override fun clear() = localSource.close()

}
