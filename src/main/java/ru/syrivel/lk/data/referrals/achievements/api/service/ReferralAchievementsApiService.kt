package ru.syrivel.lk.data.referrals.achievements.api.service

import unnamed.AchievementsResponse
import unnamed.ApiResponse
import retrofit2.http.Query
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import unnamed.jlYL78LnPlYibgAXLgnx7sWB7C

/**
 * Keyed only by ehrId. ReferralAchievementsSize is not part of this request.
 */
interface ReferralAchievementsApiService {

  @jlYL78LnPlYibgAXLgnx7sWB7C("referral/achievements")
  fun getAchievements(
      @Query("ehrId") ehrId: Long
  ): iA4t2Z7TUmuzB5bMdIVM7HRGgA<ApiResponse<AchievementsResponse>>
}
