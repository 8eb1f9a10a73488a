/*
 * Two size constants, SMALL and LARGE, for referral achievements.
 */
package ru.syrivel.lk.data.referrals.achievements.api.model

enum class ReferralAchievementsSize {
  SMALL, LARGE
}
