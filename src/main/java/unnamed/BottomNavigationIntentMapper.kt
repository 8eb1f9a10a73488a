/*
 * Reads bottom-navigation instructions from an Intent's extras: an optional tab switch, a list of
 * destination ids and whether the authorized graph is needed.
 */
package unnamed

import android.content.Intent
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData

class BottomNavigationIntentMapper(
    appointmentSourceProvider: AppointmentSourceProvider,
    isUserAuthorizedUseCase: IsUserAuthorizedUseCase
) : BottomNavigationHandler(
    appointmentSourceProvider,
    isUserAuthorizedUseCase
) {

    /**
     * An Intent without extras yields null, so the caller does no navigation.
     */
    override fun parseIntent(intent: Intent): BottomNavigationIntentData? {
        val extras = intent.extras
        if (extras == null) {
            return null
        }
        // getInt returns 0 for a missing key, so a missing id and an explicit 0 both mean no tab
        // switch. For example, id 5 with reset true becomes TabSwitchData(5, true).
        val tabId: Int? = extras.getInt("arg_navigation_tab_id").takeIf { it != 0 }
        val resetTabToTheRoot =
            extras.getBoolean("arg_reset_tab_to_the_root", false)
        // Each destination id becomes a DestinationData with no arguments, in array order. A
        // missing array gives an empty list.
        val destinations =
            extras.getIntArray("arg_destination_ids")
                ?.map { destinationId -> DestinationData(destinationId = destinationId, destinationArgs = null) }
                .orEmpty()
        val requireAuthorization: Boolean = extras.getBoolean("arg_in_authorized_graph", false)
        return BottomNavigationIntentData(
            tabId = tabId?.let { navigationTabId ->
                TabSwitchData(navigationTabId = navigationTabId, resetToTheRoot = resetTabToTheRoot)
            },
            destinations = destinations,
            inAuthorizedGraph = requireAuthorization
        )
    }

}
