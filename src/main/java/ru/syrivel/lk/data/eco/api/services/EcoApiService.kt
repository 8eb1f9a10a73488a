/*
 * Retrofit interface with three calls on a phase resource chosen by an integer id. The fetch
 * returns the raw Response inside a Single, so callers can read the status. The rating and review
 * posts send a JSON body and return only a Completable.
 */
package ru.syrivel.lk.data.eco.api.services

import unnamed.FaqResponse
import unnamed.MessageRequest
import retrofit2.http.POST
import unnamed.RatingRequest
import retrofit2.Response
import io.reactivex.Completable
import retrofit2.http.Body
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface EcoApiService {

    @GET("decision/vrt/phases/{id}")
    fun getEcoStep(@Path("id") id: Int): Single<Response<FaqResponse>>

    @POST("decision/vrt/phases/{id}/rating")
    fun sendEcoStepRating(@Path("id") id: Int, @Body request: RatingRequest): Completable

    @POST("decision/vrt/phases/{id}/review")
    fun sendEcoStepWishMessage(@Path("id") id: Int, @Body request: MessageRequest): Completable

}
