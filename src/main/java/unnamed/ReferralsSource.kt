package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.dashboard.api.services.DashboardReferralApiService

class ReferralsSource(
        private val referralApi: DashboardReferralApiService,
        private val referralMapper: PaginatedResponseMapper
) : SingleFlatMapProvider {

    override fun createFlatMap(page: Long): SingleFlatMap<*, *> {
        // Requests the given page with two referrals per page.
        val referrals = referralApi.getReferrals(page, pageSize = 2)
        // The response goes through referralMapper, then ReferralsPageFlattener flattens the page.
        val mappedReferrals = SingleMap(referrals, referralMapper::invoke)
        return SingleFlatMap(mappedReferrals, ReferralsPageFlattener.INSTANCE)
    }
}
