/*
 * Resolves boolean A/B feature flags by remote config key. Each enum constant carries its key, and
 * each key has a local default of true.
 */
package ru.syrivel.lk.ab

import unnamed.RemoteConfigProvider

class ABTestingProvider(private val remoteConfigProvider: RemoteConfigProvider) {

    enum class BooleanParams(val key: String) {
        LOYALTY_PROGRAM_BONUS_ENABLED_KEY("ab_slots_bonus_display"),
        ACHIEVEMENTS_KEY("ab_has_achievements"),
        PHONE_BANNER_KEY("ab_phone_banner")
    }

    // Falls back to the local default when remote config has no value for the key
    fun isEnabled(params : BooleanParams) = remoteConfigProvider.check(params.key) ?: booleanDefaults[params.key]!!

    companion object {
        private val stringDefaults = mapOf<String, String>()

        /**
         * Holds an entry for every BooleanParams constant, so the !! in isEnabled cannot fail for
         * any of the three keys.
         */
        private val booleanDefaults = mapOf(
            BooleanParams.LOYALTY_PROGRAM_BONUS_ENABLED_KEY.key to true,
            BooleanParams.ACHIEVEMENTS_KEY.key to true,
            BooleanParams.PHONE_BANNER_KEY.key to true
        )
    }
}
