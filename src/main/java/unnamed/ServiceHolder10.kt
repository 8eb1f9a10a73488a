package unnamed

/**
 * Only carries a CompletableProvider; adds no behaviour of its own.
 */
class ServiceHolder10(val service: CompletableProvider)
