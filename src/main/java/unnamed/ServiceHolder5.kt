package unnamed

/**
 * Only holds the PinAuthRepository and adds no behaviour of its own.
 */
class ServiceHolder5(val delegate: PinAuthRepository)
