package unnamed

import timber.log.Timber

/**
 * Debug trace of the chat socket and chats updater steps ("Socket service: ...", "Chats Updater: ...").
 */
fun logMessage(message: String) {
    Timber.d(message)
}
