package unnamed

import io.reactivex.Single
import ru.syrivel.lk.data.referrals.list.api.service.ReferralsListApiService

class ReferralsListRepository(
    val userProvider: UserProvider,
    val service: ReferralsListApiService,
    val scheduler: ErrorResponseMapper2,
    val localSource: StateHandler
) : ReferralsListGateway {

    /**
     * The user is resolved first, then the page is fetched. ReferralsListMapper converts the
     * combined result.
     */
    override fun loadPage(page: Int): Single<PageReferrals> =
        io.reactivex.internal.operators.single.SingleMap(
            userProvider.get()
                .flatMap(RefIdParameterMapper(this, page)),
            MetaMapper2(2, scheduler)
        )
            .flatMap(ReferralsListMapper)

    /**
     * fromCallable defers the work, so count() runs on subscribe, not when this is called.
     */
    override fun loadCached(): Single<List<State>> =
        Single.fromCallable { localSource.count() }

    override fun clear() = localSource.close()

}
