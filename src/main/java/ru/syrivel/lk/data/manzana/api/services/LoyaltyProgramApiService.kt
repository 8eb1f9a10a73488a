/*
 * Retrofit interface for loyalty program data, keyed by ehrId. It fetches the program and a paged
 * list of its recent operations.
 */
package ru.syrivel.lk.data.manzana.api.services

import unnamed.LoyaltyHistoryResponse
import unnamed.LoyaltyResponse
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET

interface LoyaltyProgramApiService {

    @GET("billing/loyalty-programs")
    fun getLoyaltyProgram(@Query("ehrId") ehrId: Long): Single<Response<LoyaltyResponse>>

    /**
     * Offset-based paging: offset 20 with limit 10 asks for entries 21 to 30.
     */
    @GET("billing/loyalty-programs/last-operations")
    fun getLoyaltyProgramLastOperations(@Query("ehrId") ehrId: Long,
                                        @Query("offset") offset: Int,
                                        @Query("limit") limit: Int): Single<Response<LoyaltyHistoryResponse>>
}
