package unnamed

/**
 * An app section a configurable banner can open (NavigationTarget.ByNavigation).
 */
enum class TabDestination {
    Appointment,
    PatientAppointment,
    Payments,
    Recommendations,
    Vaccinations,
    Tests,
    Chat,
    Settings,
}
