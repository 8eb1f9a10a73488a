package ru.syrivel.lk.domain.featuretoggles.usecases

import unnamed.FeatureToggles
import unnamed.FeatureTogglesHolder

class IsConfigurableBannerEnabledUseCase(
    private val featureToggles: FeatureTogglesHolder
) {

    /**
     * Uses the fetchToggles default for fresh, unlike the other two checks.
     */
    fun buildSingle() = featureToggles.fetchToggles()
        .map(FeatureToggles::configurableBanner)
}
