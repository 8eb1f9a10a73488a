/*
 * Exposes a stream that turns each fetched feature-toggle set into just its manzanaBanner value.
 */
package ru.syrivel.lk.domain.manzana.usecases

import unnamed.FeatureTogglesHolder

class LoyaltyFlagSingleFactory(
    private val flagSource: FeatureTogglesHolder
) {
    fun createSingle() = flagSource.fetchToggles().map { it.manzanaBanner }
}
