/*
 * One GET to banner/announcements/top, returning a Single whose ApiResponse payload may be null.
 */
package ru.syrivel.lk.data.onboarding.api

import unnamed.ApiResponse
import unnamed.ErrorResponse
import retrofit2.http.GET as MethodLabel
import unnamed.Single
interface AnnouncementBannerApiService {

    @MethodLabel("banner/announcements/top")
    fun getInfoBanner(): Single<ApiResponse<ErrorResponse?>>
}
