/*
 * Marks a message as loading, failed with error, or successful.
 */
package ru.syrivel.lk.telemed.chat.model

enum class MessageState {
    LOADING, ERROR, SUCCESS
}
