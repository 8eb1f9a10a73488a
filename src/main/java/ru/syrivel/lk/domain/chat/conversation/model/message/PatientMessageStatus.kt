package ru.syrivel.lk.domain.chat.conversation.model.message

/**
 * Five delivery states of a patient message, from creation to error.
 */
enum class PatientMessageStatus {
    CREATED_NOT_DELIVERED,
    DELIVERED,
    DELIVERED_READ,
    DELIVERED_UNREAD,
    DELIVERY_ERROR
}
