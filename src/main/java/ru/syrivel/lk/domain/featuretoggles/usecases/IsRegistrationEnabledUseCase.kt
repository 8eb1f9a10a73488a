package ru.syrivel.lk.domain.featuretoggles.usecases

import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder

class IsRegistrationEnabledUseCase(
    private val featureToggles: FeatureTogglesHolder
) {

    /**
     * Passes fresh = true, unlike the banner check, which uses the default.
     */
    operator fun invoke() = featureToggles.fetchToggles(fresh = true)
        .map(FeatureToggles::registration)
}
