package ru.syrivel.lk.domain.featuretoggles.usecases

import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder

class IsResultReceiveByEmailEnabledUseCase(
    private val featureToggles: FeatureTogglesHolder
) {

    /**
     * Passes awaitUpdate = true, unlike the banner check, which uses the default.
     */
    operator fun invoke() = featureToggles.fetchToggles(awaitUpdate = true)
        .map(FeatureToggles::resultReceiveByEmail)
}
