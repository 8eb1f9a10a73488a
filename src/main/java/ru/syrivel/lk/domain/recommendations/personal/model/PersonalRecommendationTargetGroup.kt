/*
 * Lists the seven audience segments a personal recommendation profile can fall into.
 */
package ru.syrivel.lk.domain.recommendations.personal.model

enum class PersonalRecommendationTargetGroup {

    YOUNG,

    MIDDLE_WITHOUT_CHILDREN,

    MIDDLE_WITH_CHILDREN_MALE,

    MIDDLE_WITH_CHILDREN_FEMALE,

    UPPER_MIDDLE_MALE,

    UPPER_MIDDLE_FEMALE,

    GROWN;
}
