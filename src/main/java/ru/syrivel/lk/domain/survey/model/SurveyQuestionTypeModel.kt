/*
 * Enumerates eight survey question kinds, from rating and text to the select types.
 */
package ru.syrivel.lk.domain.survey.model

public enum class SurveyQuestionTypeModel {
    RATING,
    TEXT,
    CHECKBOX,
    MULTISELECT,
    TOGGLE,
    NOTE,
    BUTTON,
    SINGLESELECT
}
