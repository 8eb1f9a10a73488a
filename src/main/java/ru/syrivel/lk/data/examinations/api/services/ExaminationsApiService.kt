/*
 * Retrofit interface for examination records. The list and search calls page through records that
 * belong to one ehrId. The single-record calls take a string id. The file call streams the PDF
 * body.
 */
package ru.syrivel.lk.data.examinations.api.services

import unnamed.DocumentListResponse
import unnamed.Examination
import unnamed.ExaminationShortInfo
import retrofit2.http.Query
import retrofit2.Response
import okhttp3.ResponseBody
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Path

interface ExaminationsApiService {

    /**
     * Sorting comes from fieldName and direction, paging from page and limit. It shares the "exam"
     * path with searchForExaminations and differs only in its query parameters.
     */
    @GET("exam")
    fun getExaminations(@Query("ehrId") ehrId: Long,
                        @Query("page") page: Int,
                        @Query("fieldName") fieldName: String,
                        @Query("limit") limit: Int,
                        @Query("direction") direction: String): Single<Response<DocumentListResponse>>

    /**
     * Requests the same "exam/{id}" path as getShortInfo, but decodes the body as the full
     * Examination model.
     */
    @GET("exam/{id}")
    fun getExamination(@Path("id") id: String): Single<Response<Examination>>

    @GET("exam")
    fun searchForExaminations(@Query("ehrId") ehrId: Long,
                              @Query("page") page: Int,
                              @Query("search") search: String,
                              @Query("limit") limit: Int): Single<Response<DocumentListResponse>>

    /**
     * Same endpoint as getExamination, decoded into the smaller ExaminationShortInfo type.
     */
    @GET("exam/{examinationId}")
    fun getShortInfo(@Path("examinationId") examinationId: String): Single<Response<ExaminationShortInfo>>

    @Streaming
    @GET("exam/{examinationId}/file")
    fun downloadExaminationPdf(@Path("examinationId") examinationId: String): Single<Response<ResponseBody>>
}
