/*
 * Names the nine screens known to dynamic onboarding as enum constants.
 */
package ru.syrivel.lk.domain.onboarding.dynamic.model

enum class OnboardingDynamicScreen(
) {
    DASHBOARD,
    RESULTS,
    MORE,
    APPOINTMENTS,
    REFERRALS,
    FINANCE,
    PROFILES,
    CHATS,
    ONLINE_BOOKING
}
