/*
 * Declares the banner story calls: one loads a banner group by id, and one marks a banner viewed
 * for an ehrId. The second reports only completion or failure.
 */
package ru.syrivel.lk.data.stories.api

import unnamed.ApiResponse
import unnamed.Completable
import unnamed.BannerGroupResponse
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import unnamed.Post
import unnamed.QueryParam
import unnamed.Single
interface StoriesApiService {

    @MethodLabel2("banner/banners/{id}")
    fun loadBannerGroup(@ParamName("id") id: Long): Single<ApiResponse<BannerGroupResponse>>

    @Post("banner/banners/{id}/viewed")
    fun updateBannerStory(@ParamName("id") id: Long, @QueryParam("ehrId") ehrId: Long): Completable

}
