package unnamed

/**
 * Holds the sink that a logged error is passed on to.
 */
class ErrorForwarder(@JvmField val errorSink: ErrorSink)
