package ru.syrivel.lk.domain.appointments.scheduled.model

/**
 * If ordinals are stored or compared, add new categories only at the end.
 */
enum class AppointmentCategoryTypeModel {
    OFFLINE, // Очный приём
    ONLINE, // Телемедицина
    DIAGNOSTIC, // Диагностика
    COSMETOLOGY, // Косметология
    COVID_TEST, // Тест на коронавирус
    COVID_VACCINATION, // Вакцинация от коронавируса
    ANALYZES // Лабораторные исследования
}
