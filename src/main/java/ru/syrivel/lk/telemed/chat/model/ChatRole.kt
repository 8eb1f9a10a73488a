/*
 * Distinguishes the two chat participants: doctor and patient.
 */
package ru.syrivel.lk.telemed.chat.model

enum class ChatRole {
    DOCTOR, PATIENT
}
