package unnamed

import io.reactivex.Single

/**
 * The referrals list data source (ReferralsListRepository): pages of referral groups, and whether
 * the list is opened for the first time (clear marks it as opened).
 */
interface ReferralsListGateway {
    fun loadReferrals(page: Int): Single<ReferralsState2>
    fun isFirstAttempt(): Single<Boolean>
    fun clear()
}
