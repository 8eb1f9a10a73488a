/*
 * Declares a Retrofit GET call that returns potential diagnoses for one ehrId, wrapped in
 * ApiResponse and emitted once through Single.
 */
package ru.syrivel.lk.data.recommendations.diagnosis.api.service

import unnamed.ApiResponse
import unnamed.DiagnosesResponse
import retrofit2.http.Query
import io.reactivex.Single
import retrofit2.http.GET

interface TargetAppointmentApiService {
  @GET("userdata/potential-diagnoses")
  fun getPotentialDiagnosis(
    @Query("ehrId") ehrId: Long
  ): Single<ApiResponse<DiagnosesResponse>>
}
