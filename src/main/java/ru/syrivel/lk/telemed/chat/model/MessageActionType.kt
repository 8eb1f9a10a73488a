/*
 * Lists actions on a message: delete it or repeat it.
 */
package ru.syrivel.lk.telemed.chat.model

enum class MessageActionType {
    DELETE, REPEAT
}
