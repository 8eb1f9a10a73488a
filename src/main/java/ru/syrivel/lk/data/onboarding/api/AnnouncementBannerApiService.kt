package ru.syrivel.lk.data.onboarding.api

import retrofit2.Response as ApiResponse
import unnamed.ErrorResponse
import retrofit2.http.GET as MethodLabel
import io.reactivex.Single
interface AnnouncementBannerApiService {

    /**
     * The response body may be null when no banner is available.
     */
    @MethodLabel("banner/announcements/top")
    fun getInfoBanner(): Single<ApiResponse<ErrorResponse?>>
}
