/*
 * Declares the vaccination read calls: a paged list for one health record, single-entry lookups, a
 * text search and a file fetch. Each returns a Single of the Response, so the caller sees status
 * codes.
 */
package ru.syrivel.lk.data.vaccinations.api.services

import unnamed.ApiResponse
import unnamed.DataResponse
import unnamed.InfectionsResponse
import unnamed.JsonInput
import unnamed.MethodAnnotation
import retrofit2.http.GET as MethodLabel2
import retrofit2.http.Path as ParamName
import unnamed.Query
import unnamed.Single
import unnamed.VaccinationResponse
import unnamed.FullVaccinationResponse

interface VaccinationsApiService {

    /**
     * Paging and sorting travel as query values; fieldName and direction pass through as raw
     * strings, so the server decides which values it accepts.
     */
    @MethodLabel2("vaccines/")
    fun getVaccinations(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("fieldName") fieldName: String,
        @Query("limit") limit: Int,
        @Query("direction") direction: String
    ): Single<ApiResponse<InfectionsResponse>>

    /**
     * Uses the same path template as getVaccination but takes the id as a String and reads a
     * shorter DataResponse; both add infectionType as a query value.
     */
    @MethodLabel2("vaccines/{vaccinationId}")
    fun getShortInfo(
        @ParamName("vaccinationId") vaccinationId: String,
        @Query("infectionType") infectionType: String
    ): Single<ApiResponse<DataResponse>>

    @MethodLabel2("vaccines/{id}")
    fun getVaccination(
        @ParamName("id") id: Long,
        @Query("infectionType") infectionType: String
    ): Single<ApiResponse<FullVaccinationResponse>>

    /**
     * Shares the vaccines/ path with getVaccinations, with the search text in place of the sort
     * parameters.
     */
    @MethodLabel2("vaccines/")
    fun searchForVaccinations(
        @Query("ehrId") ehrId: Long,
        @Query("page") page: Int,
        @Query("search") search: String,
        @Query("limit") limit: Int
    ): Single<ApiResponse<InfectionsResponse>>

    @MethodAnnotation
    @MethodLabel2("vaccines/{vaccinationId}/file")
    fun downloadVaccinationPdf(
        @ParamName("vaccinationId") vaccinationId: String,
        @Query("infectionType") infectionType: String,
        ): Single<ApiResponse<JsonInput>>
}
