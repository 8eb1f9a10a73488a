/*
 * Declares the decision endpoints, and each one returns a single ApiResponse. Listing and
 * searching share the decision path and both return AppointmentsPage pages. Listing is sorted by a
 * field and a direction, while searching filters by text. A decision can be fetched by id in two
 * response shapes, and its file is streamed from the id's file subpath.
 */
package ru.syrivel.lk.data.decisions.api.services

import unnamed.ApiResponse
import unnamed.AppointmentsPage
import unnamed.DecisionResponse
import unnamed.DecisionShortInfo
import unnamed.GET
import unnamed.JsonInput
import unnamed.Path
import unnamed.Query
import unnamed.Single
import unnamed.Streaming
interface DecisionsApiService {
    /**
     * The sort field name and direction strings are sent as given, with no check on their values.
     */
    @GET("decision")
    fun getDecisions(
        @Query(value="ehrId") ehrId: Long,
        @Query(value="page") page: Int,
        @Query(value="fieldName") fieldName: String,
        @Query(value="limit") limit: Int,
        @Query(value="direction") direction: String
    ): Single<ApiResponse<AppointmentsPage>>

    /**
     * Same path as getDecisions, but it sends search text in place of the sort field and
     * direction.
     */
    @GET("decision")
    fun searchForDecisions(
        @Query(value="ehrId") ehrId: Long,
        @Query(value="page") page: Int,
        @Query(value="search") search: String,
        @Query(value="limit") limit: Int
    ): Single<ApiResponse<AppointmentsPage>>

    @GET("decision/{id}")
    fun getDecision(@Path(value="id") id: String): Single<ApiResponse<DecisionResponse>>

    /**
     * Same path as getDecision, but the response is parsed as DecisionShortInfo instead of
     * DecisionResponse.
     */
    @GET("decision/{decisionId}")
    fun getShortInfo(@Path(value="decisionId") decisionId: String): Single<ApiResponse<DecisionShortInfo>>

    /**
     * The body is read as JsonInput rather than parsed into a model.
     */
    @Streaming
    @GET("decision/{decisionId}/file")
    fun downloadDecisionPdf(@Path(value="decisionId") decisionId: String): Single<ApiResponse<JsonInput>>
}
