package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.dashboard.api.services.DashboardReferralApiService

class ReferralsSource(
        private val referralApi: DashboardReferralApiService,
        private val referralMapper: PaginatedResponseMapper
) : SingleFlatMapProvider {

    override fun createFlatMap(page: Long): SingleFlatMap<*, *> {
        // Requests the dashboard referral groups of the given EHR (DashboardGateway passes its id), at most two.
        val referrals = referralApi.getReferrals(page, limit = 2)
        // The response goes through referralMapper, then ReferralsPageFlattener flattens the page.
        val mappedReferrals = SingleMap(referrals, referralMapper)
        return SingleFlatMap(mappedReferrals, ReferralsPageFlattener.INSTANCE)
    }
}
