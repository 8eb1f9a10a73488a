/*
 * A Throwable subclass that carries only an optional, nullable message.
 */
package ru.syrivel.lk.domain.chat.conversation.exception

class SendMessageToArchivedChatException(
    message: String?
) : Throwable(message)
