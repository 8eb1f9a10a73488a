package unnamed

/**
 * Both parts are required (its provider checks them): the selected EHR's ids and the notifications
 * count refresh signals.
 */
class NotificationsCounterTriggerUseCase(val source: EhrIdSource, val value: ObserveNotificationsCountUseCase)
