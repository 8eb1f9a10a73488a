/*
 * Declares the medical-test endpoints: two paged lists for one EHR, two reads of one test by id, a
 * request for a confidential result and a streamed file download.
 */
package ru.syrivel.lk.data.analyzes.api.services

import unnamed.AnalysisResponse
import unnamed.ApiResponse
import unnamed.Body
import unnamed.ChatHistory
import unnamed.EmptyRequest
import unnamed.GET
import unnamed.JsonInput
import unnamed.MedicalResultRequest
import unnamed.Path
import unnamed.Post
import unnamed.Query
import unnamed.Single
import unnamed.Streaming
import unnamed.VaccinationResponse

interface AnalyzesApiService {

  /**
   * Same path as searchForAnalyzes; this one sends fieldName where the other sends search text.
   */
  @GET("medical-test")
  fun getAnalyzes(
    @Query("ehrId") ehrId: Long,
    @Query("page") page: Int,
    @Query("fieldName") fieldName: String,
    @Query("limit") limit: Int
  ): Single<ApiResponse<ChatHistory>>

  @GET("medical-test")
  fun searchForAnalyzes(
    @Query("ehrId") ehrId: Long,
    @Query("page") page: Int,
    @Query("search") search: String,
    @Query("limit") limit: Int
  ): Single<ApiResponse<ChatHistory>>

  /**
   * getAnalysis calls the same path; the two differ only in the model the response is decoded
   * into.
   */
  @GET("medical-test/{id}")
  fun getShortInfo(
    @Path("id") id: String,
  ): Single<ApiResponse<VaccinationResponse>>

  @GET("medical-test/{id}")
  fun getAnalysis(
    @Path("id") id: String,
  ): Single<ApiResponse<AnalysisResponse>>

  /**
   * Sent as a JSON body to the feedback path, not under medical-test.
   */
  @Post("feedback/result/request")
  fun requestConfidentialAnalysis(
    @Body request: MedicalResultRequest,
  ): Single<ApiResponse<EmptyRequest>>

  @Streaming
  @GET("medical-test/{id}/file")
  fun downloadAnalysisPdf(
    @Path("id") id: String,
  ): Single<ApiResponse<JsonInput>>
}
