/*
 * Declares a Retrofit GET call that loads seasonal vaccines for one ehrId, emitted once through
 * Single inside ApiResponse.
 */
package ru.syrivel.lk.data.recommendations.vaccination.api.services

import unnamed.ApiResponse
import unnamed.VaccinesResponse
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.http.GET

interface RecommendationVaccinationApiService {
  @GET("referral/seasonal-vaccines")
  fun getVaccinations(
      @Query("ehrId") ehrId: Long
  ): Single<ApiResponse<VaccinesResponse>>
}
