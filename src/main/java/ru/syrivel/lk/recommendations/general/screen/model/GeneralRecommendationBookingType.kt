/*
 * Enumerates the four booking categories a general recommendation can target.
 */
package ru.syrivel.lk.recommendations.general.screen.model

enum class GeneralRecommendationBookingType {
    PSYCHOLOGY,
    GYNECOLOGY,
    THERAPY,
    MAMMOGRAPHY
}
