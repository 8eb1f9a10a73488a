package unnamed

/**
 * The source may be null, but the value holder is always required.
 */
class NotificationsCounterTriggerUseCase(val source: EhrIdSource?, val value: ValueHolder32)
