package unnamed

/**
 * What the add-fingerprint screen shows: a sensor message, or that fingerprint sign-in is now on.
 */
sealed class ActivationEvent {
    class ShowMessage(val message: String) : ActivationEvent()
    object Enabled : ActivationEvent()
}
