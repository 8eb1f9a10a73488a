/*
 * Builds the success-confirmation navigation destination by wrapping the given analytics
 * confirmation source as is, with no state and no other logic.
 */
package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.appointments.destinations.main.SuccessConfirmationDestination

class ConfirmationDestinationFactory : DestinationFactory {
    override fun createDestination(successfulConfirmationSource: AnalyticsEventsFactory.SuccessfulConfirmationSource): SuccessConfirmationDestination {
        return SuccessConfirmationDestination(successfulConfirmationSource)
    }
}
