package ru.syrivel.lk.domain.chat.conversation.model.message

/**
 * Closed set of two chat action values: FAQ and booking.
 */
enum class ChatAction {
    CHAT_FAQ,
    BOOKING
}
