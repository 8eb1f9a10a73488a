/*
 * Declares article banner endpoints: getBanners fetches up to limit articles as a Single of the
 * wrapped response, and saveAction sends actionRequest as the body for one article.
 */
package ru.syrivel.lk.data.cuprum.api.service

import unnamed.ActionRequest
import unnamed.ArticlesResponse
import unnamed.EmailChangeResponse
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import retrofit2.http.Body as ParameterAnnotation
import unnamed.Post
import unnamed.Query
import io.reactivex.Single as Result3
import unnamed.SendResult

interface CuprumBannersApiService {
    @MethodLabel2("banner/articles")
    fun getBanners(
        @Query("limit")
        limit: Int,
    ): Result3<EmailChangeResponse<ArticlesResponse>>

    /**
     * articleId fills the {articleId} segment of the path.
     */
    @Post("banner/articles/{articleId}/actions")
    fun saveAction(
        @ParamName("articleId") articleId: String,
        @ParameterAnnotation actionRequest: ActionRequest,
    ): SendResult
}
