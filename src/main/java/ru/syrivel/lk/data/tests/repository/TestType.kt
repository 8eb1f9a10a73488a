package ru.syrivel.lk.data.tests.repository

/**
 * Not the API-level TestType with the same simple name: that one has other values, so check which
 * one is imported.
 */
enum class TestType {
    /**
     * Опросник “Заболевания мочевыводящей системы”
     */
    URINATION_TEST,

    /**
     * Опросник по Эректильной дисфункции
     */
    ERECTILE_DYSFUNCTION_TEST,

    /**
     * Опросник нарушения слуха
     */
    HEARING_TEST,

    /**
     * Опросник на нарушения зрения
     */
    VISION_TEST,

    /**
     * Опросник на тревожные состояния
     */
    ANXIETY_TEST,

    /**
     * Тест на последствиях со стороны вашего здоровья после перенесенной коронавирусной болезни
     */
    SYMPTOMS_AFTER_COVID_TEST,

    /**
     * Тест на Образ жизни
     */
    LIFESTYLE_TEST,

    /**
     * Тест на Эмоциональное состояние
     */
    EMOTIONAL_STATE_TEST
}
