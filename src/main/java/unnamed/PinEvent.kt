/*
 * Sealed set of four events: two singleton actions and two carrying values.
 */
package unnamed

sealed class PinEvent {
    object Confirm : PinEvent()
    object Cancel : PinEvent()
    class SetEnabled(val enabled: Boolean) : PinEvent()
    class PinCodeEntered(val originalNewPinCode: String) : PinEvent()
}
