/*
 * Declares a paged Retrofit GET call for the referral groups of one ehrId, filtered by status and
 * sorted by direction.
 */
package ru.syrivel.lk.data.referrals.list.api.service

import unnamed.ApiResponse
import unnamed.ListResponse
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.http.GET

interface ReferralsListApiService {

  /**
   * Each status in the list becomes its own repeated status query parameter, so an empty list adds
   * none.
   */
  @GET("referrals/groups")
  fun allReferrals(
      @Query("ehrId") ehrId: Long,
      @Query("status") referralStatus: List<String>,
      @Query("page") page: Int,
      @Query("limit") limit: Int,
      @Query("direction") sortDirection: String
  ): Single<ApiResponse<ListResponse>>
}
