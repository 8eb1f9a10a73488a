/*
 * Retrofit interface for banner and push settings calls. It fetches an EHR's custom banners for a
 * location as a Single of ApiResponse, posts view timestamps for one banner, and updates push
 * notification inclusion. Both POSTs return Completable, so callers see only success or error.
 */
package ru.syrivel.lk.data.configurablebanner.api.services

import unnamed.ApiResponse
import unnamed.NotificationList
import retrofit2.http.POST
import unnamed.StatusRequest
import unnamed.ViewTimestamps
import retrofit2.http.Query
import io.reactivex.Completable
import retrofit2.http.Body
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ConfigurableBannerApiService {

    @GET("banner/ehrs/{ehrId}/custom-banners")
    fun getBanners(
        @Path("ehrId") ehrId: Long,
        @Query("location") location: String
    ): Single<ApiResponse<NotificationList>>

    @POST("banner/ehrs/{ehrId}/custom-banners/{bannerId}/action")
    fun updateBannerState(
        @Path("ehrId") ehrId: Long,
        @Path("bannerId") bannerId: Long,
        @Body viewTimestamps: ViewTimestamps
    ): Completable

    @POST("push/push-notifications/inclusion")
    fun updateNotificationsEnabledStatus(
        @Body statusRequest: StatusRequest
    ): Completable

}
