package ru.syrivel.lk.push.intent

import android.os.Bundle
import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import timber.log.Timber
import unnamed.NavigationIntents

/*
 * PushMessageNavigationHandler names the navigation data by other parameter names: tabSwitchData/tabId,
 * checkNavigation (= resetToTheRoot), navigationCommands (= destinations), highPriorityNavigation
 * (= inAuthorizedGraph), id/args of a destination. These build the same data classes.
 */

internal fun BottomNavigationIntentData(
    tabSwitchData: TabSwitchData?,
    navigationCommands: List<DestinationData>,
    highPriorityNavigation: Boolean
) = BottomNavigationIntentData(tabSwitchData, navigationCommands, highPriorityNavigation)

internal fun TabSwitchData(tabId: Int, checkNavigation: Boolean) = TabSwitchData(tabId, checkNavigation)

internal fun DestinationData(id: Int, args: Bundle?) = DestinationData(id, args)

internal fun NavigationIntents.makeAppointmentIntent() = makeAppointmentIntent(emptyList())

internal fun NavigationIntents.recommendationsIntent() = withRecommendations()

internal fun NavigationIntents.tabIntent(tabId: Int, destinations: List<DestinationData> = emptyList()) =
    tabIntent(tabId, afterTabScreenDestinations = destinations)

internal fun Completable.withSource(scheduler: Scheduler): Completable = subscribeOn(scheduler)

/** Runs in the background, fire and forget; a failure is only logged. */
internal fun Completable.dispatch() {
    subscribe({}, Timber::e)
}
