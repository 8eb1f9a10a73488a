/*
 * Names the three kinds of general recommendation test, with the urination test split by sex.
 */
package ru.syrivel.lk.domain.recommendations.general.model

enum class GeneralRecommendationTestType {

    FEMALE_URINATION_TEST,

    MALE_URINATION_TEST,

    ERECTILE_DYSFUNCTION_TEST;
}
