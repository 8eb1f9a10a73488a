package unnamed

/**
 * Держатель репозитория.
 */
internal class ConversationHolder(val conversation: PinAuthRepository?)
