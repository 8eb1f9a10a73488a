/*
 * Reads the achievements A/B flag from the holder's provider once, on first access, and keeps that
 * value.
 */
package ru.syrivel.lk.referrals.list.view.builder

import ru.syrivel.lk.ab.ABTestingProvider
import unnamed.AbTestingHolder

class ReferralsCellsBuilder(
    private val abTestingPresenter: AbTestingHolder
) {

    val abShowAchievements: Boolean by lazy {
        abTestingPresenter.provider.isEnabled(ABTestingProvider.BooleanParams.ACHIEVEMENTS_KEY)
    }

}
