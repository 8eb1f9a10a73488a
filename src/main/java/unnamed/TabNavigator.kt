package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

/**
 * Opens the screens a configurable banner or story can lead to, from the tab the owner screen is in
 * (MoreTabNavigator in the More tab, AppointmentNavigator elsewhere); FullScreenStoriesNavigator picks one.
 */
interface TabNavigator {
    fun openAppointmentFlow(data: AppointmentPatientData)
    fun openPatientAppointmentFlow(data: AppointmentPatientData)
    fun openPayments()
    fun openRecommendations()
    fun openVaccinations()
    fun openTests()
    fun openChatList()
    fun openSettings()
}
