/*
 * Declares a Retrofit GET call that loads referral achievements for one ehrId, emitted once
 * through Single inside ApiResponse.
 */
package ru.syrivel.lk.data.referrals.achievements.api.service

import unnamed.AchievementsResponse
import unnamed.ApiResponse
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.http.GET

interface ReferralAchievementsApiService {

  @GET("referral/achievements")
  fun getAchievements(
      @Query("ehrId") ehrId: Long
  ): Single<ApiResponse<AchievementsResponse>>
}
