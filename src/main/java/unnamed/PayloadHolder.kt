package unnamed

/**
 * Holds the dashboard gateway (SwitchingProvider8 case 6) and adds no behavior of its own.
 */
class PayloadHolder(val payload: PinAuthRepository)
