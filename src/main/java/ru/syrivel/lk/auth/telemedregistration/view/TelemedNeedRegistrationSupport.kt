package ru.syrivel.lk.auth.telemedregistration.view

import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData

/*
 * TelemedNeedRegistrationFragment is written with the names of another version of these classes;
 * these take those names and call what the classes of the build have.
 */

internal fun TabSwitchData(tabId: Int, resetToTheRoot: Boolean) = TabSwitchData(tabId, resetToTheRoot)

internal fun BottomNavigationIntentData(data: TabSwitchData, innerData: List<DestinationData>, inAuthorizedGraph: Boolean) =
    BottomNavigationIntentData(data, innerData, inAuthorizedGraph)

internal fun MakeAppointmentToolbarView.setExpanded(isExpanded: Boolean, animate: Boolean) = setExpanded(isExpanded, animate)
