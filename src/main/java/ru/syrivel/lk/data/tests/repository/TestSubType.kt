package ru.syrivel.lk.data.tests.repository

/**
 * Describes how a test's result is presented, not which questionnaire it is.
 */
enum class TestSubType {
    /**
     * Тест с счетчиком набора баллов
     */
    COUNT,

    /**
     * Тест с вариантами оценки в бэджах
     */
    BADGE
}
