/*
 * Enumerates the five actions a general recommendation can offer.
 */
package ru.syrivel.lk.recommendations.general.screen.model

enum class GeneralRecommendationAction {
    ONLINE_BOOKING,
    SHOW_PRICES,
    CALL,
    PASS_TEST,
    VACCINATION_LIST
}
