/*
 * Retrofit interface that fetches the user's feature toggle configuration.
 */
package ru.syrivel.lk.data.featuretoggles.api.service

import unnamed.FeatureToggleConfig
import retrofit2.Response
import io.reactivex.Single
import retrofit2.http.GET

interface FeatureTogglesApiService {

    /**
     * Takes no parameters, so the server picks the user.
     */
    @GET("userdata/features")
    fun getFeatureToggles(): Single<Response<FeatureToggleConfig>>
}
