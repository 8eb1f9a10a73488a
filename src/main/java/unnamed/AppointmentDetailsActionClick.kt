package unnamed

/**
 * The action buttons of the appointment details screen; the fragment handles each in onActionClick.
 */
sealed class AppointmentDetailsActionClick : ErrorBodyConverter2() {

    /** Carries the link to open (the clinic entrance). */
    class MessageState2(val message: String) : AppointmentDetailsActionClick()

    object HiddenState : AppointmentDetailsActionClick()
    object ShownState : AppointmentDetailsActionClick()
    object ExpandedState : AppointmentDetailsActionClick()
    object CollapsedState : AppointmentDetailsActionClick()
    object PendingState : AppointmentDetailsActionClick()
    object ReadyState : AppointmentDetailsActionClick()
    object ClosedState : AppointmentDetailsActionClick()
    object OpenedState : AppointmentDetailsActionClick()
    object SurveyState : AppointmentDetailsActionClick()
}
