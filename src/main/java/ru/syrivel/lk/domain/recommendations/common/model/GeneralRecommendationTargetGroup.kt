/*
 * Six recommendation audiences: male or female, each split into YOUNG, MIDDLE and GROWN.
 */
package ru.syrivel.lk.domain.recommendations.common.model

enum class GeneralRecommendationTargetGroup {

    MALE_YOUNG,

    MALE_MIDDLE,

    MALE_GROWN,

    FEMALE_YOUNG,

    FEMALE_MIDDLE,

    FEMALE_GROWN
}
