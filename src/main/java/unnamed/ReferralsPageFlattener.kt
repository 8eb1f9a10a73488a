package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Unwraps the mapped dashboard referrals page (ReferralsSource); an empty optional becomes a failure.
 */
class ReferralsPageFlattener : Function<Optional<DashboardReferrals>, Single<DashboardReferrals>> {
    override fun apply(optional: Optional<DashboardReferrals>): Single<DashboardReferrals> {
        return if (!optional.hasValue()) {
            FragmentUtils.failure("Optional value is null")
        } else {
            Single.just(optional.value as DashboardReferrals)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ReferralsPageFlattener()
    }
}
