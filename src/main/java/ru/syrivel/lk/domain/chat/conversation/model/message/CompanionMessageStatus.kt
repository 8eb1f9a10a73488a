package ru.syrivel.lk.domain.chat.conversation.model.message

/**
 * Three statuses for a companion's message: viewed, sent or replied.
 */
enum class CompanionMessageStatus {
    VIEWED,
    SENT,
    REPLIED
}
