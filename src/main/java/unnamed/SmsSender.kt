package unnamed

/**
 * Sends the password recovery SMS; the recovery view model is built with one.
 */
interface SmsSender
