package ru.syrivel.lk.onboarding.model

/**
 * Описание страниц онбординга.
 */
enum class OnboardingPage {
    /**
     * Страница онбординга с приветствием.
     */
    WELCOME_PAGE,
}
