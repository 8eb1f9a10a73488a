package ru.syrivel.lk.data.featuretoggles.api.service

import unnamed.FeatureToggleConfig
import retrofit2.Response as X3z8o5VDueAYbrZ6ky6dHU
import io.reactivex.Single
import retrofit2.http.GET

interface FeatureTogglesApiService {

    /**
     * Takes no arguments; the whole toggle set arrives as one FeatureToggleConfig.
     */
    @GET("userdata/features")
    fun getFeatureToggles(): Single<X3z8o5VDueAYbrZ6ky6dHU<FeatureToggleConfig>>
}
