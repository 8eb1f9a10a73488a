package ru.syrivel.lk.data.featuretoggles.api.service

import unnamed.FeatureToggleConfig
import retrofit2.Response
import unnamed.iA4t2Z7TUmuzB5bMdIVM7HRGgA
import retrofit2.http.GET

interface FeatureTogglesApiService {

    /**
     * Takes no arguments; the whole toggle set arrives as one FeatureToggleConfig.
     */
    @GET("userdata/features")
    fun getFeatureToggles(): iA4t2Z7TUmuzB5bMdIVM7HRGgA<Response<FeatureToggleConfig>>
}
