/*
 * Declares Retrofit calls that load an extended referral by its type and id and post a status
 * change for one referral.
 */
package ru.syrivel.lk.data.referrals.detail.api.service

import unnamed.ApiResponse
import unnamed.EmptyRequest2 as ChangeStatusResponse
import retrofit2.http.POST
import unnamed.ReferralDetailResponse
import unnamed.ReferralItem
import retrofit2.http.Body
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ReferralDetailApiService {

  @GET("referral/extended/{referralType}/{id}")
  fun getReferralDetail(
      @Path("referralType") referralType: String,
      @Path("id") id: Long
  ): Single<ApiResponse<ReferralDetailResponse>>

  /**
   * The response type is the imported EmptyRequest2, which this file aliases to
   * ChangeStatusResponse.
   */
  @POST("referral/{id}/changeStatus")
  fun referralChangeStatus(
      @Path("id") id: Long,
      @Body referralItem: ReferralItem
  ): Single<ApiResponse<ChangeStatusResponse>>
}
