/*
 * Use case holding the refresh source it observes counts from.
 */
package unnamed

class ObserveNotificationsCountUseCase(val value: RefreshSource)
