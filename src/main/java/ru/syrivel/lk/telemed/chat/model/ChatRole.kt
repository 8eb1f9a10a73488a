package ru.syrivel.lk.telemed.chat.model

/**
 * Which side sent a message; the adapter has separate doctor and patient delegates.
 */
internal enum class ChatRole {
    DOCTOR, PATIENT
}
