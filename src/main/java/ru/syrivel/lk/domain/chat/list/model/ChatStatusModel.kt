package ru.syrivel.lk.domain.chat.list.model

/**
 * Two chat states for the chat list: active or archived.
 */
enum class ChatStatusModel {
    ACTIVE,
    ARCHIVED
}
