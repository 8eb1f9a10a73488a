/*
 * Declares Retrofit calls that request a checkup notification and record a children flag. The flag
 * can go on a main record or on a child record nested under it.
 */
package ru.syrivel.lk.data.recommended.api.services

import unnamed.ChildrenFlag
import retrofit2.http.POST
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.PUT

/**
 * Every call here returns Completable directly rather than an ApiResponse wrapper inside
 * Single.
 */
interface RecommendedApiService {

  @POST("checkups/notification")
  fun requestCheckupCall(): Completable

  /**
   * Both ids fill path segments, the main record first and then the child record under it, so
   * swapping the arguments addresses a different resource.
   */
  @PUT("userdata/ehrs/{mainEhrId}/children/{childEhrId}")
  fun sendChildPatientHasChildren(
      @Path("mainEhrId") mainEhrId: Long,
      @Path("childEhrId") mainEhrChildId: Long,
      @Body childrenFlag: ChildrenFlag
  ): Completable

  @PUT("userdata/ehrs/{ehrId}")
  fun sendMainPatientHasChildren(
      @Path("ehrId") mainEhrId: Long,
      @Body childrenFlag: ChildrenFlag
  ): Completable
}
