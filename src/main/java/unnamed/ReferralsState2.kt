/*
 * Referral list states: Initial before any data, and Success carrying doctor-grouped referrals
 * with page and item counters.
 */
package unnamed

import ru.syrivel.lk.domain.referrals.list.model.ReferralGroupByDoctorModel

sealed class ReferralsState2 {
  object Initial : ReferralsState2()

  data class Success(val referrals: List<ReferralGroupByDoctorModel>,
                     val currentPage: Int,
                     val totalPage: Int,
                     val totalItems: Int) : ReferralsState2()
}
