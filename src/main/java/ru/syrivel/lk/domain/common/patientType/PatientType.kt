/*
 * Two patient categories, adult and child, each with display text.
 */
package ru.syrivel.lk.domain.common.patientType

enum class PatientType(val text: String) {
    ADULT("Взрослый"),
    CHILD("Ребёнок");
}
