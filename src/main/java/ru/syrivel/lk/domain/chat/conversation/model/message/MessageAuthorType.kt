package ru.syrivel.lk.domain.chat.conversation.model.message

/**
 * Four kinds of message author: doctor, admin, patient or system.
 */
enum class MessageAuthorType {
    DOCTOR,
    ADMIN,
    PATIENT,
    SYSTEM
}
