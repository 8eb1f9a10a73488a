package unnamed

/**
 * Common base of the appointment request bodies; each subclass declares its own fields.
 */
open class BaseRequest
